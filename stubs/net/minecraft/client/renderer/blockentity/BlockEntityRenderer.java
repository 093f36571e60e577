// Stand-in for Minecraft.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public interface BlockEntityRenderer<T extends BlockEntity, S extends BlockEntityRenderState> {
    S createRenderState();

    /**
     * Ignores partialTick, camera and breaking; Minecraft's default also records the crumbling
     * overlay.
     */
    default void extractRenderState(T be, S state, float partialTick, Vec3 camera,
            ModelFeatureRenderer.@Nullable CrumblingOverlay breaking) {
        state.blockPos = be.getBlockPos();
        state.blockState = be.getBlockState();
        state.lightCoords = be.getLevel() == null ? LevelRenderer.FULL_BRIGHT
                : LevelRenderer.getLightCoords(be.getLevel(), be.getBlockPos());
    }

    void submit(S state, PoseStack pose, SubmitNodeCollector out, CameraRenderState camera);
}
