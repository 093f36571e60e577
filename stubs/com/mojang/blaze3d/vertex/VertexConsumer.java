// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    /**
     * These defaults drop their value; Minecraft's vertex consumers record color, overlay, light
     * and normal.
     */
    default VertexConsumer setColor(int argb) { return this; }

    VertexConsumer setUv(float u, float v);

    default VertexConsumer setOverlay(int overlay) { return this; }

    default VertexConsumer setLight(int light) { return this; }

    default VertexConsumer setNormal(float x, float y, float z) { return this; }

    default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        Vector3f p = pose.transformPosition(x, y, z, new Vector3f());
        return addVertex(p.x(), p.y(), p.z());
    }

    default void addVertex(float x, float y, float z, int color, float u, float v, int overlay, int light, float nx,
            float ny, float nz) {
        addVertex(x, y, z).setColor(color).setUv(u, v).setOverlay(overlay).setLight(light).setNormal(nx, ny, nz);
    }
}
