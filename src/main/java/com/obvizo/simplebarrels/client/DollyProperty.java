package com.obvizo.simplebarrels.client;

import com.obvizo.simplebarrels.SimpleBarrels;
import com.obvizo.simplebarrels.item.CarriedBlock;
import com.obvizo.simplebarrels.registry.BarrelWood;
import com.obvizo.simplebarrels.registry.ModContent;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * {@code simplebarrels:carried} — item property telling which block the dolly carries:
 * empty | barrel woods | chest | trapped chest | ender chest | modded barrel.
 */
public final class DollyProperty {
    public static final Identifier ID = SimpleBarrels.id("carried");

    private DollyProperty() {}

    public static float get(ItemStack stack) {
        CarriedBlock carried = stack.get(ModContent.CARRIED_BLOCK);
        // A stack without a carried block reads 0, the same as an empty dolly.
        return carried == null ? 0F : value(carried.block());
    }

    /** Property value for a carried block; barrel woods take (ordinal + 1) / 16. */
    static float value(Block block) {
        for (BarrelWood w : BarrelWood.values()) {
            if (ModContent.BARRELS.get(w) == block) {
                // Ordinal 0 gives 0.0625 and ordinal 10 gives 0.6875; ordinal 11 would give 0.75
                // and collide with the chest.
                return (w.ordinal() + 1) / 16F;
            }
        }
        // Fixed sixteenths follow the woods: chest 12, trapped chest 13, ender chest 14, modded
        // barrel 15.
        if (block == Blocks.CHEST) {
            return 0.75F;
        }
        if (block == Blocks.TRAPPED_CHEST) {
            return 0.8125F;
        }
        if (block == Blocks.ENDER_CHEST) {
            return 0.875F;
        }
        if (block == ModContent.MODDED_BARREL) {
            return 0.9375F;
        }
        return 0F; // empty
    }
}
