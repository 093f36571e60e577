// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public final class LevelRenderer {
    public static final int FULL_BRIGHT = 0xF000F0;

    private LevelRenderer() {}

    /**
     * Always full bright; Minecraft reads the level's light.
     */
    public static int getLightCoords(LevelReader level, BlockPos pos) { return FULL_BRIGHT; }
}
