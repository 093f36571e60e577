// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
    private Containers() {}

    /**
     * Records a copy; Minecraft spawns entities.
     */
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        if (!stack.isEmpty())
            level.drops.add(stack.copy());
    }
}
