// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Items are saved as a compound keyed by slot number, not Minecraft's Items list with a Slot entry
 * per stack.
 */
public class ChestBlockEntity extends BlockEntity implements Container {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.CHEST, pos, state);
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    @Override
    protected void saveAdditional(ValueOutput out) {
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < items.length; i++)
            if (!items[i].isEmpty())
                tag.store(String.valueOf(i), ItemStack.CODEC, items[i]);
        out.store("Items", CompoundTag.CODEC, tag);
    }

    @Override
    protected void loadAdditional(ValueInput in) {
        CompoundTag tag = in.read("Items", CompoundTag.CODEC).orElseGet(CompoundTag::new);
        for (int i = 0; i < items.length; i++)
            items[i] = tag.read(String.valueOf(i), ItemStack.CODEC).orElse(ItemStack.EMPTY);
    }
}
