// Stand-in for Minecraft.
package net.minecraft.core;

import org.joml.Vector3f;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int x;
    private final int y;
    private final int z;
    private final int data2d;

    Direction(int x, int y, int z, int data2d) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.data2d = data2d;
    }

    public int getStepX() { return x; }

    public int getStepY() { return y; }

    public int getStepZ() { return z; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public float toYRot() { return (data2d & 3) * 90; }

    public static Direction fromYRot(double yRot) {
        int quarter = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        for (Direction d : values())
            if (d.data2d == quarter)
                return d;
        throw new AssertionError();
    }

    public Vector3f getUnitVec3f() { return new Vector3f(x, y, z); }
}
