/*
 * Renders the block stored on a carried-block item inside that item's model. extractArgument reads
 * the carried-block component, and submit draws it in a scaled-down frame. The modded barrel is
 * drawn by the wood read from its stored data, and the three chest kinds by their baked chest
 * renderers. Unbaked is the codec-backed entry that bakes the three single-chest renderers once
 * and passes them to the constructor.
 */
package com.obvizo.simplebarrels.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import com.obvizo.simplebarrels.item.CarriedBlock;
import com.obvizo.simplebarrels.registry.ModContent;

import java.util.function.Consumer;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.ChestSpecialRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

/**
 * Draws the block an item is carrying. The modded barrel is drawn with {@link ModdedBarrelModel};
 * chests go through the stock {@link ChestSpecialRenderer}. Nothing carried, or any other block,
 * draws nothing.
 */
public class DollyLoadRenderer implements SpecialModelRenderer<CarriedBlock> {

	/**
	 * Baked once in Unbaked.bake: one each for regular, trapped and ender chests.
	 */
	private final ChestSpecialRenderer chest;
	private final ChestSpecialRenderer trapped;
	private final ChestSpecialRenderer ender;

	DollyLoadRenderer(ChestSpecialRenderer chest, ChestSpecialRenderer trapped, ChestSpecialRenderer ender) {
		this.chest = chest;
		this.trapped = trapped;
		this.ender = ender;
	}

	@Override
	public @Nullable CarriedBlock extractArgument(ItemStack stack) {
		return stack.get(ModContent.CARRIED_BLOCK);
	}

	@Override
	public void submit(@Nullable CarriedBlock c, PoseStack pose, SubmitNodeCollector out, int light, int overlay,
			boolean foil, int outline) {
		// No carried-block component means nothing to draw.
		if (c == null)
			return;
		pose.pushPose();
		// Position and scale the load within the item.
		pose.translate(0.2, 0.1, 0.0875);
		// Scaling by 0.6 after the offset makes the load span 0.2 to 0.8 in X, matching
		// getExtents.
		pose.scale(0.6f, 0.6f, 0.6f);
		if (c.block() == ModContent.MODDED_BARREL) {
			// The wood is read from the carried block data.
			var wood = Identifier.tryParse(c.data().getStringOr("Wood", ""));
			out.submitCustomGeometry(pose, Sheets.cutoutBlockSheet(),
					(p, vc) -> ModdedBarrelModel.draw(wood, Direction.EAST, p, vc, light, overlay));
		} else {
			// Any other block leaves r null, and nothing is drawn.
			var r = c.block() == Blocks.CHEST ? chest : c.block() == Blocks.TRAPPED_CHEST ? trapped
					: c.block() == Blocks.ENDER_CHEST ? ender : null;
			if (r != null)
				r.submit(pose, out, light, overlay, false, outline);
		}
		pose.popPose();
	}

	@Override
	public void getExtents(Consumer<Vector3fc> output) {
		// Bounds of the translated and scaled load.
		output.accept(new Vector3f(0.2f, 0.1f, 0.0875f));
		// The upper corner is 0.2 + 0.6 = 0.8, 0.1 + 0.6 = 0.7 and 0.0875 + 0.6 = 0.6875, which is
		// a unit cube after the translate and scale.
		output.accept(new Vector3f(0.8f, 0.7f, 0.6875f));
	}

	public record Unbaked() implements SpecialModelRenderer.Unbaked<CarriedBlock> {

		/**
		 * The record has no fields, so a unit codec holding one shared instance is enough.
		 */
		public static final MapCodec<Unbaked> MAP_CODEC = MapCodec.unit(new Unbaked());

		@Override
		public SpecialModelRenderer<CarriedBlock> bake(SpecialModelRenderer.BakingContext ctx) {
			// Single regular, trapped and ender chest renderers.
			return new DollyLoadRenderer(
					new ChestSpecialRenderer.Unbaked(ChestSpecialRenderer.REGULAR.single(), ChestType.SINGLE).bake(ctx),
					new ChestSpecialRenderer.Unbaked(ChestSpecialRenderer.TRAPPED.single(), ChestType.SINGLE).bake(ctx),
					new ChestSpecialRenderer.Unbaked(ChestSpecialRenderer.ENDER_CHEST, ChestType.SINGLE).bake(ctx));
		}

		@Override
		public MapCodec<Unbaked> type() {
			return MAP_CODEC;
		}
	}
}
