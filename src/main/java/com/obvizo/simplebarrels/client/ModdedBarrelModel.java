package com.obvizo.simplebarrels.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.obvizo.simplebarrels.block.BarrelBlock;
import com.obvizo.simplebarrels.block.ModdedBarrelBlock;
import com.obvizo.simplebarrels.registry.BarrelWood;
import com.obvizo.simplebarrels.registry.ModContent;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;
import org.joml.Vector3fc;

/**
 * Re-textures the <b>oak barrel's own model</b> (pulled from the currently loaded model set)
 * with the planks of the requested wood.
 *
 * <p>Quads wearing the oak-plank sprite have their UVs remapped from that sprite onto the
 * requested wood's particle sprite; all other quads, positions and normals are replayed
 * unchanged.</p>
 */
public final class ModdedBarrelModel {

    /**
     * Both caches hold values from cachedFrom only; refresh clears them when the model set
     * changes.
     */
    private static final Map<Direction, List<BakedQuad>> QUADS = new EnumMap<>(Direction.class);
    private static final Map<Identifier, TextureAtlasSprite> SPRITES = new HashMap<>();
    private static BlockStateModelSet cachedFrom;
    private static TextureAtlasSprite oakPlanks;

    private ModdedBarrelModel() {}

    public static void draw(Identifier wood, Direction facing, PoseStack.Pose pose, VertexConsumer vc, int light, int overlay) {
        // Must run first: quads() and sprite() read cachedFrom and oakPlanks, which stay null
        // until the first refresh.
        refresh();
        // A null wood means the default wood, and an id with no registered block falls back to oak
        // in sprite().
        TextureAtlasSprite to = sprite(wood == null ? ModdedBarrelBlock.DEFAULT_WOOD : wood);
        Vector3f pos = new Vector3f();
        Vector3f normal = new Vector3f();
        for (BakedQuad q : quads(facing)) {
            // Only retarget quads wearing oak planks; everything else replays verbatim.
            boolean swap = q.materialInfo().sprite() == oakPlanks && to != oakPlanks;
            // Fixed per-face shade for shaded quads, full brightness otherwise.
            float shade = q.materialInfo().shade() ? shade(q.direction()) : 1f;
            // Grey tint with opaque alpha; for example, shade 0.8 gives c = 204 and colour
            // 0xffcccccc.
            int c = (int) (shade * 255);
            int colour = 0xff000000 | (c << 16) | (c << 8) | c;
            // All four vertices share the face direction, so the normal is transformed once per
            // quad.
            pose.transformNormal(q.direction().getUnitVec3f(), normal);
            for (int i = 0; i < 4; i++) {
                Vector3fc p = q.position(i);
                pose.pose().transformPosition(p, pos);
                float u = UVPair.unpackU(q.packedUV(i));
                float v = UVPair.unpackV(q.packedUV(i));
                if (swap) {
                    // Normalise the UV to its relative position within the oak sprite, then
                    // map that point onto the target sprite.
                    u = to.getU((u - oakPlanks.getU0()) / (oakPlanks.getU1() - oakPlanks.getU0()));
                    v = to.getV((v - oakPlanks.getV0()) / (oakPlanks.getV1() - oakPlanks.getV0()));
                }
                vc.addVertex(pos.x(), pos.y(), pos.z(), colour, u, v, overlay, light, normal.x(), normal.y(), normal.z());
            }
        }
    }

    private static float shade(Direction d) {
        return switch (d) {
            case DOWN -> 0.5f;
            case UP -> 1.0f;
            case NORTH, SOUTH -> 0.8f;
            case WEST, EAST -> 0.6f;
        };
    }

    /**
     * When the model manager's block state model set has changed since the last call, drops
     * the quad and sprite caches and looks up the oak-plank sprite again.
     */
    private static void refresh() {
        BlockStateModelSet set = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
        // Identity check: a new set instance means the cached quads and sprites belong to an older
        // model set.
        if (set == cachedFrom) {
            return;
        }
        cachedFrom = set;
        QUADS.clear();
        SPRITES.clear();
        // The swap test compares sprites by identity against this one, the oak barrel's particle
        // sprite.
        oakPlanks = set.getParticleMaterial(ModContent.BARRELS.get(BarrelWood.OAK).defaultBlockState()).sprite();
    }

    /** The oak barrel's model quads for this facing, collected from all its model parts.
     *  Cached per facing until {@link #refresh} sees a new model set. */
    private static List<BakedQuad> quads(Direction facing) {
        return QUADS.computeIfAbsent(facing, f -> {
            BlockState oak = ModContent.BARRELS.get(BarrelWood.OAK).defaultBlockState().setValue(BarrelBlock.FACING, f);
            BlockStateModel model = cachedFrom.get(oak);
            List<BlockStateModelPart> parts = new ArrayList<>();
            // A fixed seed makes weighted model variants resolve to the same parts on every
            // rebuild.
            model.collectParts(RandomSource.create(42), parts);
            List<BakedQuad> out = new ArrayList<>();
            for (BlockStateModelPart part : parts) {
                for (Direction d : Direction.values()) {
                    out.addAll(part.getQuads(d));
                }
                // Quads for every side and the unculled null side are all gathered, since nothing
                // is culled here.
                out.addAll(part.getQuads(null));
            }
            return out;
        });
    }

    private static TextureAtlasSprite sprite(Identifier wood) {
        // Results are cached per id, and an unknown id maps to oak planks, so its quads draw
        // unswapped.
        return SPRITES.computeIfAbsent(wood, w -> BuiltInRegistries.BLOCK.getOptional(w)
                .map(b -> cachedFrom.getParticleMaterial(b.defaultBlockState()).sprite())
                .orElse(oakPlanks));
    }
}
