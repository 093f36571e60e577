/*
 * Draws a barrel's front-face displays in two stages. extractRenderState copies what is needed
 * from the block entity into a State, and submit then draws from that State alone. The item shows
 * only when the barrel holds something and has the item display. The count shows only when it
 * holds something and has the counter. The tier digit shows whenever capacity is above the base.
 * Face elements are placed in a frame turned to the barrel's facing and lit by the block in front
 * of the face.
 */
package com.obvizo.simplebarrels.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.obvizo.simplebarrels.block.BarrelBlock;
import com.obvizo.simplebarrels.block.BarrelBlockEntity;
import com.obvizo.simplebarrels.block.ModdedBarrelBlock;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.phys.Vec3;

/**
 * The barrel's face work: the stored item above, the count on a backing plate below, the
 * compressor tier as a yellow corner digit. Modded barrels also get their model drawn here.
 *
 * <p>Text is offset slightly toward the camera so it does not z-fight the face.
 */
public class BarrelRenderer implements BlockEntityRenderer<BarrelBlockEntity, BarrelRenderer.State> {

	/**
	 * Opaque ARGB colour of the counter plate.
	 */
	private static final int PLATE_COLOUR = 0xFFE9DFC4;
	/**
	 * World units per font pixel, so a text line of 9 font pixels stands 9/96 of a block tall.
	 */
	private static final float TEXT_SCALE = 1 / 96f;

	private final Font font;
	private final ItemModelResolver items;

	public static class State extends BlockEntityRenderState {
		Direction facing = Direction.NORTH;
		int faceLight;
		/** A modded barrel's model is drawn by this renderer. */
		boolean modded;
		Identifier wood;
		final ItemStackRenderState item = new ItemStackRenderState();
		/**
		 * Decimal count text, or null when no count should be drawn.
		 */
		String count;
		int tier;
	}

	public BarrelRenderer(BlockEntityRendererProvider.Context ctx) {
		this.font = ctx.font();
		this.items = ctx.itemModelResolver();
	}

	@Override
	public State createRenderState() {
		return new State();
	}

	@Override
	public void extractRenderState(BarrelBlockEntity be, State s, float partialTick, Vec3 camera,
			ModelFeatureRenderer.CrumblingOverlay breaking) {
		BlockEntityRenderer.super.extractRenderState(be, s, partialTick, camera, breaking);
		s.facing = be.getBlockState().getValue(BarrelBlock.FACING);
		// Light of the block the face looks into.
		s.faceLight = be.getLevel() == null ? s.lightCoords
				: LevelRenderer.getLightCoords(be.getLevel(), be.getBlockPos().relative(s.facing));
		s.modded = be.getBlockState().getBlock() instanceof ModdedBarrelBlock;
		s.wood = be.getWood();
		// Otherwise the item state is cleared, so submit sees it as empty and skips it.
		if (!be.isEmpty() && be.showsItem())
			items.updateForTopItem(s.item, be.getTemplate(), ItemDisplayContext.FIXED,
					be.getLevel(), null, (int) be.getBlockPos().asLong());
		else
			s.item.clear();
		// Extracted as text here, so submit does no formatting.
		s.count = !be.isEmpty() && be.showsCount() ? String.valueOf(be.getCount()) : null;
		s.tier = be.compressorTier();
	}

	@Override
	public void submit(State s, PoseStack pose, SubmitNodeCollector out, CameraRenderState camera) {
		// The modded model uses the barrel's own light, while the face displays below use
		// faceLight.
		if (s.modded)
			out.submitCustomGeometry(pose, Sheets.cutoutBlockSheet(),
					(p, vc) -> ModdedBarrelModel.draw(s.wood, s.facing, p, vc, s.lightCoords, OverlayTexture.NO_OVERLAY));

		pose.pushPose();
		// Rotates about the block's vertical centre line, so the front face lies along local +Z.
		pose.translate(0.5, 0, 0.5);
		pose.mulPose(Axis.YP.rotationDegrees(-s.facing.toYRot()));
		// Toward the front face.
		pose.translate(0, 0, 0.485);

		if (!s.item.isEmpty()) {
			pose.pushPose();
			pose.translate(0, 0.56, 0);
			pose.mulPose(Axis.YP.rotationDegrees(180));
			// Flattens the item almost to a plane, so it lies against the face like a picture.
			pose.scale(0.4f, 0.4f, 0.01f);
			s.item.submit(pose, out, s.faceLight, OverlayTexture.NO_OVERLAY, 0);
			pose.popPose();
		}
		if (s.count != null) {
			// The plate and the count share height 0.34; the plate sits at Z +0.001 and the text
			// at +0.003, so the text is drawn in front of the plate.
			drawPlate(pose, out, 0.34f, s.faceLight);
			drawText(pose, out, s.count, 0, 0.34f, 0xFF2B2418, s.faceLight, true);
		}
		if (s.tier > 0)
			drawText(pose, out, String.valueOf(s.tier), -0.30f, 0.82f, 0xFFFFFF00, s.faceLight, false);
		pose.popPose();
	}

	/** The counter's backing plate, sized to fit five digits. */
	private void drawPlate(PoseStack pose, SubmitNodeCollector out, float y, int light) {
		pose.pushPose();
		pose.translate(0, y, 0.001);
		// The negative Y scale turns font coordinates, which grow downward, into the world's
		// upward Y.
		pose.scale(TEXT_SCALE, -TEXT_SCALE, TEXT_SCALE);
		// The width comes from a fixed five-digit sample plus 2 pixels per side, so the plate
		// keeps one size whatever the count.
		var half = font.width("65536") / 2f + 2;
		var x0 = -half;
		var x1 = half;
		// Covers the text line with a small margin above and below its top edge.
		var y0 = -1.5f;
		var y1 = font.lineHeight - 0.5f;
		out.submitCustomGeometry(pose, RenderTypes.textBackground(), (p, vc) -> {
			var m = p.pose();
			vc.addVertex(m, x0, y0, 0).setColor(PLATE_COLOUR).setLight(light);
			vc.addVertex(m, x0, y1, 0).setColor(PLATE_COLOUR).setLight(light);
			vc.addVertex(m, x1, y1, 0).setColor(PLATE_COLOUR).setLight(light);
			vc.addVertex(m, x1, y0, 0).setColor(PLATE_COLOUR).setLight(light);

			// The same quad in reverse winding, so it shows from both sides.
			vc.addVertex(m, x1, y0, 0).setColor(PLATE_COLOUR).setLight(light);
			vc.addVertex(m, x1, y1, 0).setColor(PLATE_COLOUR).setLight(light);
			vc.addVertex(m, x0, y1, 0).setColor(PLATE_COLOUR).setLight(light);
			vc.addVertex(m, x0, y0, 0).setColor(PLATE_COLOUR).setLight(light);
		});
		pose.popPose();
	}

	private void drawText(PoseStack pose, SubmitNodeCollector out, String s, float x, float y, int colour,
			int light, boolean centre) {
		pose.pushPose();
		// A hair toward the camera (+Z in face space) so it cannot z-fight the face.
		pose.translate(x, y, 0.003);
		pose.scale(TEXT_SCALE, -TEXT_SCALE, TEXT_SCALE);
		// Centred text is shifted left by half its width; a 20-pixel-wide count starts at -10.
		var dx = centre ? -font.width(s) / 2f : 0;
		out.submitText(pose, dx, 0, FormattedCharSequence.forward(s, Style.EMPTY), false, Font.DisplayMode.NORMAL,
				light, colour, 0, 0);
		pose.popPose();
	}
}
