// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionfc;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));

    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose))); }

    public void popPose() { poses.pop(); }

    public Pose last() { return poses.peek(); }

    public void translate(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }

    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }

    public void mulPose(Quaternionfc rotation) { last().pose.rotate(rotation); }

    /**
     * Keeps only the position matrix; Minecraft's Pose also stores a normal matrix, derived here
     * per call.
     */
    public record Pose(Matrix4f pose) {
        public Vector3f transformNormal(Vector3fc normal, Vector3f dest) {
            return pose.normal(new Matrix3f()).transform(normal, dest).normalize();
        }
    }
}
