// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType WOOD = new SoundType();
    public static final SoundType CHERRY_WOOD = new SoundType();
    public static final SoundType BAMBOO_WOOD = new SoundType();
    public static final SoundType NETHER_WOOD = new SoundType();

    private SoundType() {}
}
