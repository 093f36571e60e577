// Stand-in for Minecraft.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos relative(Direction d) {
        return new BlockPos(getX + d.getStepX(), getY + d.getStepY(), getZ + d.getStepZ());
    }

    public BlockPos above() { return relative(Direction.UP); }

    public long asLong() { return ((long) getX & 0x3FFFFFF) << 38 | ((long) getZ & 0x3FFFFFF) << 12 | (getY & 0xFFF); }
}
