// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

/**
 * Components are a plain identity map with no item defaults, so get gives null for anything not
 * set on the stack, and getMaxStackSize ignores any max-stack-size component; Minecraft's
 * ItemStack falls back to the item's default components for both.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemStack implements DataComponentGetter {
    public static final ItemStack EMPTY = new ItemStack(null, 0, new IdentityHashMap<>());

    public static final Codec<ItemStack> CODEC = Codec.of(stack -> {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        tag.putInt("count", stack.getCount());
        CompoundTag components = new CompoundTag();
        stack.components.forEach((type, value) -> {
            Codec codec = type.codec();
            if (codec != null)
                components.put(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), codec.encode(value));
        });
            if (!components.isEmpty())
                tag.put("components", components);
            return tag;
        }, data -> {
            if (!(data instanceof CompoundTag tag))
                return Optional.empty();
            Item item = BuiltInRegistries.ITEM.getValue(Identifier.tryParse(tag.getStringOr("id", "")));
            if (item == null)
                return Optional.empty();
            ItemStack stack = new ItemStack(item, tag.getIntOr("count", 1));
            if (tag.get("components") instanceof CompoundTag components)
                for (Identifier id : BuiltInRegistries.DATA_COMPONENT_TYPE.keySet()) {
                    DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id);
                    if (type.codec() != null)
                        type.codec().decode(components.get(id.toString())).ifPresent(v -> stack.set(type, v));
                }
            return Optional.of(stack);
        });

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new IdentityHashMap<>()); }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void shrink(int n) { count -= n; }

    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int n) {
        return isEmpty() ? EMPTY : new ItemStack(item, n, new IdentityHashMap<>(components));
    }

    @Override
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }

    public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }

    public Component getHoverName() { return getItem().getName(this); }

    public InteractionResult useOn(UseOnContext ctx) { return getItem().useOn(ctx); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }
}
