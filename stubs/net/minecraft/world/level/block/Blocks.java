// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Ender chest is a plain Block here, not Minecraft's EnderChestBlock, and no block gets its real
 * properties.
 */
public final class Blocks {
    public static final Block AIR = register("air", Block::new);
    public static final Block OAK_PLANKS = register("oak_planks", Block::new);
    public static final Block CHEST = register("chest", ChestBlock::new);
    public static final Block TRAPPED_CHEST = register("trapped_chest", ChestBlock::new);
    public static final Block ENDER_CHEST = register("ender_chest", Block::new);
    public static final Block STONE = register("stone", Block::new);

    private Blocks() {}

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.BLOCK, id,
                factory.apply(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id))));
    }
}
