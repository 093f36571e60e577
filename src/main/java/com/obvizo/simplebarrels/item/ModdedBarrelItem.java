/*
 * Block item for the shared modded barrel. Its display name and tooltip come from the WOOD
 * component on the stack, which is a planks block identifier, and the tooltip names the owning mod
 * and flags it when that planks block is not registered.
 */
package com.obvizo.simplebarrels.item;

import com.obvizo.simplebarrels.block.ModdedBarrelBlock;
import com.obvizo.simplebarrels.registry.ModContent;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

/** Shows the barrel's wood name with the source mod attributed. */
public class ModdedBarrelItem extends BlockItem {
    public ModdedBarrelItem(Block block, Properties props) { super(block, props); }

    @Override
    public Component getName(ItemStack stack) {
        return ModdedBarrelBlock.name(stack.get(ModContent.WOOD));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {
        Identifier wood = stack.get(ModContent.WOOD);
        // A stack without a wood component gets no tooltip line.
        if (wood == null) return;
        Component mod = ModdedBarrelBlock.modName(wood);
        // A wood id missing from the block registry means its mod is not loaded, so the mod name
        // is wrapped in the missing-mod message.
        if (!BuiltInRegistries.BLOCK.containsKey(wood))
            mod = Component.translatable("tooltip.simplebarrels.missing_mod", mod);
        // copy() yields a mutable component so the gray style can be applied.
        lines.accept(mod.copy().withStyle(ChatFormatting.GRAY));
    }
}
