// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Bootstrap {
    private Bootstrap() {}

    /**
     * Only loads these classes, unlike Minecraft's full bootstrap.
     */
    public static void bootStrap() {
        Blocks.AIR.defaultBlockState();
        Items.AIR.asItem();
        BlockEntityType.CHEST.getClass();
    }
}
