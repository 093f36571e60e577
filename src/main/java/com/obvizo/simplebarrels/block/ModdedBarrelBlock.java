package com.obvizo.simplebarrels.block;

import com.mojang.serialization.MapCodec;
import com.obvizo.simplebarrels.registry.ModContent;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A barrel made from any mod's planks: the wood is stored on the block entity and on the item.
 *
 * <p>Its model is drawn in code ({@link ModdedBarrelModel}), so the block itself renders invisible.
 */
public class ModdedBarrelBlock extends BarrelBlock {

	public static final MapCodec<ModdedBarrelBlock> CODEC = simpleCodec(ModdedBarrelBlock::new);

	public static final Identifier DEFAULT_WOOD = Identifier.withDefaultNamespace("oak_planks");

	public ModdedBarrelBlock(BlockBehaviour.Properties props) {
		super(props);
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.INVISIBLE;
	}

	/** Pick-block keeps the barrel's wood. */
	@Override
	protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
		var s = super.getCloneItemStack(level, pos, state, includeData);
		// The item gets a WOOD component only when the block entity has wood set. Otherwise it
		// keeps whatever the base block's clone stack carries.
		if (level.getBlockEntity(pos) instanceof BarrelBlockEntity be && be.getWood() != null)
			s.set(ModContent.WOOD, be.getWood());
		return s;
	}

	public static ItemStack stack(Identifier wood) {
		var s = new ItemStack(ModContent.MODDED_BARREL);
		s.set(ModContent.WOOD, wood);
		return s;
	}

	public static Component name(Identifier wood) {
		// A null wood, or one with an empty path, is named as oak planks.
		if (wood == null || wood.getPath().isEmpty())
			wood = DEFAULT_WOOD;
		// For example, minecraft:pale_oak_planks gives the key
		// wood.simplebarrels.minecraft.pale_oak and the fallback "Pale oak". Only the first letter
		// is upper-cased.
		var w = wood.getPath().replace("_planks", "");
		// "Oak", "Pale Oak", "Crimson" — from the wood's own translation when there is one.
		var fallback = Character.toUpperCase(w.charAt(0)) + w.substring(1).replace('_', ' ');
		return Component.translatable("block.simplebarrels.modded_barrel.named",
				Component.translatableWithFallback(
						"wood.simplebarrels." + wood.getNamespace() + "." + w, fallback));
	}

	/** The translated name of the mod the wood comes from. */
	public static Component modName(Identifier wood) {
		// Without a translation, the raw namespace is shown.
		return Component.translatableWithFallback("mod.simplebarrels." + wood.getNamespace(),
				wood.getNamespace());
	}
}
