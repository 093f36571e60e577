/*
 * Draws barrel items by reading the wood identifier stored on the stack and passing it to
 * ModdedBarrelModel.draw, which re-textures the oak barrel model with that wood's planks. The
 * geometry is submitted on the cutout block item sheet with a fixed facing. The nested Unbaked
 * record has no fields, so its codec is a unit codec and baking always returns a fresh renderer.
 */
package com.obvizo.simplebarrels.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import com.obvizo.simplebarrels.registry.ModContent;

import java.util.function.Consumer;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

/**
 * Item counterpart to {@link ModdedBarrelModel}: reads the wood from the stack's
 * {@code WOOD} component and draws the barrel model re-textured with that wood's planks.
 */
public class ModdedBarrelItemRenderer implements SpecialModelRenderer<Identifier> {

    @Override
    public @Nullable Identifier extractArgument(ItemStack stack) {
        // Yields null when the stack has no WOOD component, in which case draw falls back to the
        // barrel's default wood.
        return stack.get(ModContent.WOOD);
    }

    @Override
    public void submit(@Nullable Identifier wood, PoseStack pose, SubmitNodeCollector collector, int packedLight, int packedOverlay, boolean foil, int outline) {
        // Facing is fixed to EAST, so an item's appearance never depends on any placed
        // orientation.
        collector.submitCustomGeometry(pose, Sheets.cutoutBlockItemSheet(),
                (last, vc) -> ModdedBarrelModel.draw(wood, Direction.EAST, last, vc, packedLight, packedOverlay));
    }

    @Override
    public void getExtents(Consumer<Vector3fc> output) {
        // The extents span the unit cube from (0,0,0) to (1,1,1), one full block.
        output.accept(new Vector3f(0, 0, 0));
        output.accept(new Vector3f(1, 1, 1));
    }

    public record Unbaked() implements SpecialModelRenderer.Unbaked<Identifier> {
        public static final MapCodec<Unbaked> MAP_CODEC = MapCodec.unit(new Unbaked());

        @Override
        public SpecialModelRenderer<Identifier> bake(SpecialModelRenderer.BakingContext ctx) {
            return new ModdedBarrelItemRenderer();
        }

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }
    }
}
