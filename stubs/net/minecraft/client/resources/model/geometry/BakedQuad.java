// Stand-in for Minecraft.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

import org.joml.Vector3fc;

public record BakedQuad(Vector3fc[] positions, long[] packedUVs, Direction direction, MaterialInfo materialInfo) {
    public Vector3fc position(int i) { return positions[i]; }

    public long packedUV(int i) { return packedUVs[i]; }

    public record MaterialInfo(TextureAtlasSprite sprite, boolean shade) {
    }
}
