// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.List;

import org.joml.Vector3f;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final List<Direction> BY_YAW = List.of(SOUTH, WEST, NORTH, EAST);

    private final int x;
    private final int y;
    private final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getStepX() { return x; }

    public int getStepY() { return y; }

    public int getStepZ() { return z; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    /**
     * UP and DOWN give -90 here, where Minecraft gives 270.
     */
    public float toYRot() { return BY_YAW.indexOf(this) * 90; }

    public static Direction fromYRot(double yRot) { return BY_YAW.get((int) Math.floor(yRot / 90.0 + 0.5) & 3); }

    public Vector3f getUnitVec3f() { return new Vector3f(x, y, z); }
}
