/*
 * Draws the dolly item in inventories: the frame's baked model first, then the carried contents
 * inset by (0.2, 0.1, 0.0875) and scaled to 0.6 inside a pushed pose. A modded barrel is drawn as
 * its model facing east, and a vanilla chest as a block entity turned 180 degrees. Chest, trapped
 * chest and ender chest each use one static block entity, created at BlockPos.ZERO on first use
 * and shared by every later render call.
 */
package com.obvizo.simplebarrels.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.obvizo.simplebarrels.SimpleBarrels;
import com.obvizo.simplebarrels.item.CarriedBlock;
import com.obvizo.simplebarrels.registry.ModContent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.block.entity.TrappedChestBlockEntity;

/**
 * Special inventory renderer: the dolly frame plus whatever is carried inside it. Vanilla chests
 * reuse one lazily created static block-entity each.
 */
public final class DollyChestRenderer {
    private static ChestBlockEntity chest;
    private static ChestBlockEntity trapped;
    private static EnderChestBlockEntity ender;

    private DollyChestRenderer() {}

    public static void render(
            ItemStack stack, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        Minecraft mc = Minecraft.getInstance();

        // The dolly frame is drawn from its baked model.
        BakedModel frame = mc.getModelManager().getModel(frameModel());
        // The frame always gets NO_OVERLAY, while the contents below use the caller's overlay
        // value.
        mc.getBlockRenderer()
                .getModelRenderer()
                .renderModel(pose.last(), buffers.getBuffer(
                        Sheets.cutoutBlockSheet()), null, frame,
                        1F, 1F, 1F, light, OverlayTexture.NO_OVERLAY);

        // Inset and shrink the contents so they sit inside the frame.
        CarriedBlock carried = stack.get(ModContent.CARRIED_BLOCK);
        // The modded barrel is checked first because chestFor returns null for it, and it returns
        // early so the chest path is never reached.
        if (carried != null && carried.block() == ModContent.MODDED_BARREL) {
            pose.pushPose();
            // With scale 0.6, a unit block then spans x 0.2 to 0.8, y 0.1 to 0.7 and z 0.0875 to
            // 0.6875 in item space, which centres it across the frame's width.
            pose.translate(0.2, 0.1, 0.0875);
            pose.scale(0.6F, 0.6F, 0.6F);
            // The modded barrel has no block entity here; render its model facing EAST.
            ModdedBarrelModel.draw(
                    Identifier.tryParse(carried.data().getString("Wood")),
                    Direction.EAST, pose.last(), buffers.getBuffer(Sheets.cutoutBlockSheet()),
                    light, overlay);
            pose.popPose();
            return;
        }
        // A null result covers both an empty dolly and a carried block with no case in chestFor,
        // such as a wood barrel, so only the frame is shown.
        BlockEntity be = chestFor(carried);
        if (be == null) {
            return;
        }
        pose.pushPose();
        pose.translate(0.2, 0.1, 0.0875);
        pose.scale(0.6F, 0.6F, 0.6F);
        // The turn is taken about the block centre (0.5, 0, 0.5). Without the surrounding
        // translations, the 180 degree turn would move the cube from 0..1 to -1..0 on x and z, out
        // of the frame.
        pose.translate(0.5, 0, 0.5);
        pose.mulPose(Axis.YP.rotationDegrees(180F)); // face out of the frame
        pose.translate(-0.5, 0, -0.5);
        mc.getBlockEntityRenderDispatcher().renderItem(be, pose, buffers, light, overlay);
        pose.popPose();
    }

    static ModelResourceLocation frameModel() {
        return ModelResourceLocation.inventory(SimpleBarrels.id("dolly"));
    }

    /**
     * The result is matched by block identity, and each vanilla chest lazily fills its own static
     * field, so repeated renders allocate nothing.
     */
    private static BlockEntity chestFor(CarriedBlock carried) {
        if (carried == null) {
            return null;
        }
        if (carried.block() == Blocks.CHEST) {
            if (chest == null) {
                chest = new ChestBlockEntity(BlockPos.ZERO, Blocks.CHEST.defaultBlockState());
            }
            return chest;
        }
        if (carried.block() == Blocks.TRAPPED_CHEST) {
            if (trapped == null) {
                trapped = new TrappedChestBlockEntity(BlockPos.ZERO, Blocks.TRAPPED_CHEST.defaultBlockState());
            }
            return trapped;
        }
        if (carried.block() == Blocks.ENDER_CHEST) {
            if (ender == null) {
                ender = new EnderChestBlockEntity(BlockPos.ZERO, Blocks.ENDER_CHEST.defaultBlockState());
            }
            return ender;
        }
        return null;
    }
}
