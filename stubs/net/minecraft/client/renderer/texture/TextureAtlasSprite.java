// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier name, float getU0, float getU1, float getV0, float getV1) {
    public float getU(float f) { return getU0 + (getU1 - getU0) * f; }

    public float getV(float f) { return getV0 + (getV1 - getV0) * f; }
}
