// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * setBlock ignores its flags, runs no neighbour or client updates and always reports success, and
 * sendBlockUpdated and gameEvent do nothing, unlike Minecraft's Level.
 */
public class Level implements LevelReader {
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};

    public final List<ItemStack> drops = new ArrayList<>();
    public final List<BlockPos> changedBlockEntities = new ArrayList<>();

    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public HolderLookup.Provider registryAccess() { return REGISTRIES; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        BlockEntity be = blockEntities.get(pos);
        if (old.getBlock() != state.getBlock()) {
            if (be != null) {
                be.preRemoveSideEffects(pos, old);
                blockEntities.remove(pos);
            }
            if (state.getBlock() instanceof BaseEntityBlock entityBlock) {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                created.setLevel(this);
                blockEntities.put(pos, created);
            }
        } else if (be != null) { be.setBlockState(state); }
        if (state.isAir())
            states.remove(pos);
        else
            states.put(pos, state);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void blockEntityChanged(BlockPos pos) { changedBlockEntities.add(pos); }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public void gameEvent(Entity entity, GameEvent event, BlockPos pos) {}
}
