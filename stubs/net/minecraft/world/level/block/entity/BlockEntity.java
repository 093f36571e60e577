// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * setChanged only records the position, with no comparator neighbour update, and
 * saveWithoutMetadata and loadWithComponents handle just the custom data, without Minecraft's
 * component save and load.
 */
public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    protected Level level;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }

    public BlockPos getBlockPos() { return worldPosition; }

    public BlockState getBlockState() { return blockState; }

    public void setBlockState(BlockState state) { blockState = state; }

    public Level getLevel() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public void setChanged() {
        if (level != null)
            level.blockEntityChanged(worldPosition);
    }

    protected void saveAdditional(ValueOutput out) {}

    protected void loadAdditional(ValueInput in) {}

    public final CompoundTag saveCustomOnly(HolderLookup.Provider registries) {
        CompoundTag out = new CompoundTag();
        saveAdditional(out);
        return out;
    }

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        return saveCustomOnly(registries);
    }

    public final void loadWithComponents(ValueInput in) { loadAdditional(in); }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }

    public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }

    protected void collectImplicitComponents(DataComponentMap.Builder components) {}

    protected void applyImplicitComponents(DataComponentGetter components) {}

    public void removeComponentsFromTag(ValueOutput out) {}

    public void preRemoveSideEffects(BlockPos pos, BlockState state) {}

    public final DataComponentMap collectComponents() {
        DataComponentMap.Builder components = DataComponentMap.builder();
        collectImplicitComponents(components);
        return components.build();
    }

    public final void applyComponentsFromItemStack(ItemStack stack) { applyImplicitComponents(stack); }
}
