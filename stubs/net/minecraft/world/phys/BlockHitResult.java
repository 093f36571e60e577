// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Components are named location() and inside() here; Minecraft's BlockHitResult uses getLocation()
 * and isInside().
 */
public record BlockHitResult(Vec3 location, Direction getDirection, BlockPos getBlockPos, boolean inside) {
}
