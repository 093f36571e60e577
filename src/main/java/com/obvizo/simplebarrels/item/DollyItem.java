/*
 * Item that lifts a carriable container into its CARRIED_BLOCK component and later places it back,
 * restoring the saved block-entity tag. The presence of that component is the dolly's only state:
 * when it is absent a use tries a pick-up, and when it is present a use tries a placement and
 * clears the component on success. The tooltip reads the same stored tag to show the carried
 * block's name and, when the tag holds an Item and a Count, the stored stack.
 */
package com.obvizo.simplebarrels.item;

import com.obvizo.simplebarrels.block.BarrelBlock;
import com.obvizo.simplebarrels.block.BarrelBlockEntity;
import com.obvizo.simplebarrels.block.ModdedBarrelBlock;
import com.obvizo.simplebarrels.registry.ModContent;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.TagValueInput;

/**
 * Carries barrels and chests. Shift-right-click a container to pick it up (blocks include their
 * contents); right-click to place.
 */
public class DollyItem extends Item {
    public DollyItem(Properties props) { super(props); }

    /**
     * Matches any BarrelBlock instance, including subclasses, plus three vanilla chest blocks
     * compared by identity.
     */
    public static boolean canCarry(Block b) {
        return b instanceof BarrelBlock
                || b == Blocks.CHEST || b == Blocks.TRAPPED_CHEST || b == Blocks.ENDER_CHEST;
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        ItemStack dolly = ctx.getItemInHand();
        CarriedBlock carried = dolly.get(ModContent.CARRIED_BLOCK);

        if (carried == null) {
            // Pick up: shift + right-click a carriable block.
            if (ctx.getPlayer() == null || !ctx.getPlayer().isShiftKeyDown()) return InteractionResult.PASS;
            BlockPos pos = ctx.getClickedPos();
            var state = level.getBlockState(pos);
            if (!canCarry(state.getBlock())) return InteractionResult.PASS;
            // The client only reports success so the hand swings. The block entity is read and the
            // world is changed only on the server.
            if (level.isClientSide()) return InteractionResult.SUCCESS;

            BlockEntity be = level.getBlockEntity(pos);
            CompoundTag data = new CompoundTag();
            // Ender chest contents belong to the player rather than the block, so nothing is saved
            // and the ender chest travels as a bare block with an empty tag.
            if (be != null && state.getBlock() != Blocks.ENDER_CHEST) {
                // Save contents, then empty the block entity so removeBlock can't dump the
                // contents on top of the carried copy.
                data = be.saveWithoutMetadata(level.registryAccess());
                if (be instanceof BarrelBlockEntity bbe) bbe.setContentsRaw(ItemStack.EMPTY, 0);
                else if (be instanceof Container c) c.clearContent();
            }
            // Only the block is stored, not its state, so facing and other properties are
            // recomputed when it is placed.
            dolly.set(ModContent.CARRIED_BLOCK, new CarriedBlock(state.getBlock(), data));
            // The false argument marks the removal as not part of a block being moved.
            level.removeBlock(pos, false);
            return InteractionResult.CONSUME;
        }

        // Place.
        BlockPlaceContext place = new BlockPlaceContext(ctx);
        // canPlace checks the target spot: the clicked block if it is replaceable, otherwise its
        // neighbour on the clicked face.
        if (!place.canPlace()) return InteractionResult.FAIL;
        BlockPos pos = place.getClickedPos();
        // The state comes from the placement context, so orientation follows the placing player
        // rather than how the block stood when it was picked up.
        BlockState state = carried.block().getStateForPlacement(place);
        if (state == null || !state.canSurvive(level, pos)) return InteractionResult.FAIL;
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        // UPDATE_ALL notifies neighbours and clients. If setBlock refuses, the dolly keeps its
        // cargo.
        if (!level.setBlock(pos, state, Block.UPDATE_ALL)) return InteractionResult.FAIL;
        BlockEntity be = level.getBlockEntity(pos);
        // An empty tag, as with an ender chest, skips loading and leaves the new block entity as
        // it was created.
        if (be != null && !carried.data().isEmpty()) {
            // The tag was saved without id or position, so it loads cleanly into the block entity
            // at the new position. Read problems are discarded rather than reported.
            be.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), carried.data()));
            be.setChanged();
            // Barrels also get their own change hook after the generic setChanged.
            if (be instanceof BarrelBlockEntity bbe) bbe.changed();
        }
        level.gameEvent(ctx.getPlayer(), GameEvent.BLOCK_PLACE, pos);
        // Clearing the component makes the next use a pick-up again.
        dolly.remove(ModContent.CARRIED_BLOCK);
        return InteractionResult.CONSUME;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {
        CarriedBlock c = stack.get(ModContent.CARRIED_BLOCK);
        if (c == null) return;
        CompoundTag d = c.data();
        // Modded barrels are named after the wood stored in their data.
        lines.accept(c.block() == ModContent.MODDED_BARREL
                ? ModdedBarrelBlock.name(
                        Identifier.tryParse(d.getStringOr("Wood", "")))
                : c.block().getName());
        // Without registry access the stored item cannot be decoded, so the tooltip stops after
        // the name.
        if (ctx.registries() == null) return;
        // A missing or unreadable Item key yields an empty stack and no second line, and Count
        // defaults to 0. For example, a tag holding stone with Count 64 shows "64 x Stone".
        ItemStack item = d.read("Item", ItemStack.CODEC,
                ctx.registries().createSerializationContext(NbtOps.INSTANCE)).orElse(ItemStack.EMPTY);
        if (!item.isEmpty())
            lines.accept(Component.literal(d.getIntOr("Count", 0) + " x ").append(item.getHoverName()));
    }
}
