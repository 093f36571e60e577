package com.obvizo.simplebarrels.client;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.obvizo.simplebarrels.SimpleBarrels;
import com.obvizo.simplebarrels.item.CarriedBlock;
import com.obvizo.simplebarrels.registry.BarrelWood;
import com.obvizo.simplebarrels.registry.ModContent;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.jspecify.annotations.Nullable;

/**
 * Selects item art by the block a stack carries ({@link CarriedBlock}): a registered barrel
 * wood's name, one of the chest blocks, or {@code "modded"} for the modded barrel. A stack
 * carrying nothing, or anything else, yields {@code null}.
 */
public record CarriedProperty() implements SelectItemModelProperty<String> {

	public static final Identifier ID = SimpleBarrels.id("carried");

	public static final SelectItemModelProperty.Type<CarriedProperty, String> TYPE = SelectItemModelProperty.Type.create(
			MapCodec.unit(new CarriedProperty()), Codec.STRING);

	@Override
	public @Nullable String get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner,
			int seed, ItemDisplayContext ctx) {
		var c = stack.get(ModContent.CARRIED_BLOCK);
		// A stack with no carried block has no key.
		return c == null ? null : key(c.block());
	}

	/** The case key for a carried block; {@code null} for any other block. */
	static @Nullable String key(Block block) {
		// Blocks are compared by identity. Every barrel wood is checked before the fixed blocks.
		for (var wood : BarrelWood.values())
			if (ModContent.BARRELS.get(wood) == block)
				return wood.woodName;
		// These strings must match the case keys in the item model definitions.
		if (block == Blocks.CHEST)
			return "chest";
		if (block == Blocks.TRAPPED_CHEST)
			return "trapped_chest";
		if (block == Blocks.ENDER_CHEST)
			return "ender_chest";
		if (block == ModContent.MODDED_BARREL)
			return "modded";
		return null;
	}

	@Override
	public SelectItemModelProperty.Type<CarriedProperty, String> type() {
		return TYPE;
	}

	@Override
	public Codec<String> valueCodec() {
		return Codec.STRING;
	}
}
