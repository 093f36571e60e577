// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The constructor drops its factory and valid blocks, so these types can't create or validate
 * entities.
 */
public final class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.withDefaultNamespace("chest"),
            new BlockEntityType<>(ChestBlockEntity::new, Set.of(Blocks.CHEST, Blocks.TRAPPED_CHEST)));

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {}

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
