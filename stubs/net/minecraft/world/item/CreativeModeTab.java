// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/**
 * The builder drops the row, column, title and icon it is given and keeps only the display-items
 * generator, unlike Minecraft.
 */
public final class CreativeModeTab {
    private final DisplayItemsGenerator generator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(DisplayItemsGenerator generator) { this.generator = generator; }

    public static Builder builder(Row row, int column) { return new Builder(); }

    public void buildContents(ItemDisplayParameters params) {
        displayItems.clear();
        generator.accept(params, displayItems::add);
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public enum Row {
        TOP, BOTTOM
    }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output out);
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public static final class Builder {
        private DisplayItemsGenerator generator;

        public Builder title(Component title) { return this; }

        public Builder icon(Supplier<ItemStack> icon) { return this; }

        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }

        public CreativeModeTab build() { return new CreativeModeTab(generator); }
    }
}
