// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * Takes only the description key and max stack size from Properties, whereas the real Item also
 * builds its data components from them.
 */
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final String descriptionId;
    private final int maxStackSize;

    public Item(Properties props) {
        var id = props.id.identifier();
        descriptionId = (props.blockPrefix ? "block." : "item.") + id.getNamespace() + "." + id.getPath().replace('/', '.');
        maxStackSize = props.maxStackSize;
    }

    @Override
    public Item asItem() { return this; }

    public String getDescriptionId() { return descriptionId; }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public Component getName(ItemStack stack) { return Component.translatable(descriptionId); }

    public InteractionResult useOn(UseOnContext ctx) { return InteractionResult.PASS; }

    public void appendHoverText(ItemStack stack, TooltipContext ctx, TooltipDisplay display, Consumer<Component> lines,
            TooltipFlag flag) {
    }

    public interface TooltipContext {
        HolderLookup.Provider registries();

        static TooltipContext of(HolderLookup.Provider registries) { return () -> registries; }
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private boolean blockPrefix;
        private int maxStackSize = 64;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }

        public Properties useBlockDescriptionPrefix() { blockPrefix = true; return this; }

        public Properties stacksTo(int max) { maxStackSize = max; return this; }
    }
}
