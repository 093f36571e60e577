/*
 * Creates every block, item, data component, block entity type and creative tab, keeping handles
 * in static fields for other code to reach. Each register method takes a BiConsumer so the caller
 * chooses the registration mechanism, and direct adapts the built-in registries to that shape.
 * Call order matters: registerItems and registerBlockEntities read BARRELS and MODDED_BARREL,
 * which registerBlocks fills. The tab's display lambda reads DOLLY and UPGRADES_ITEMS when the tab
 * is populated.
 */
package com.obvizo.simplebarrels.registry;

import com.obvizo.simplebarrels.SimpleBarrels;
import com.obvizo.simplebarrels.block.BarrelBlock;
import com.obvizo.simplebarrels.block.BarrelBlockEntity;
import com.obvizo.simplebarrels.block.ModdedBarrelBlock;
import com.obvizo.simplebarrels.item.BarrelUpgrades;
import com.obvizo.simplebarrels.item.CarriedBlock;
import com.obvizo.simplebarrels.item.DollyItem;
import com.obvizo.simplebarrels.item.ModdedBarrelItem;
import com.obvizo.simplebarrels.item.UpgradeItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

/**
 * All registries in one place. Everything registers through a single BiConsumer so the same
 * code can write to any registration mechanism.
 */
public final class ModContent {
    private ModContent() {}

    // ---- Handles for cross-references --------------------------------------
    public static final Map<BarrelWood, BarrelBlock> BARRELS = new EnumMap<>(BarrelWood.class);
    /**
     * Null until registerBlocks runs. The other non-final handles likewise stay null until their
     * own register method runs.
     */
    public static ModdedBarrelBlock MODDED_BARREL;
    public static ModdedBarrelItem MODDED_BARREL_ITEM;
    public static BlockEntityType<BarrelBlockEntity> BARREL_BE;
    public static CreativeModeTab TAB;
    public static DollyItem DOLLY;
    /**
     * Filled in Kind order by registerItems, which is also the order the upgrades appear in the
     * creative tab.
     */
    public static final List<Item> UPGRADES_ITEMS = new ArrayList<>();

    public static DataComponentType<BarrelUpgrades> UPGRADES;
    public static DataComponentType<CarriedBlock> CARRIED_BLOCK;
    /** The planks block a modded barrel is made of. */
    public static DataComponentType<Identifier> WOOD;

    // ---- Registration -------------------------------------------------------

    public static void registerBlocks(BiConsumer<Identifier, Block> r) {
        // Each wood gets its own block instance, keyed by its enum constant and registered under
        // its blockId.
        for (BarrelWood wood : BarrelWood.values()) {
            Identifier id = SimpleBarrels.id(wood.blockId());
            BarrelBlock block = new BarrelBlock(props(wood, id));
            BARRELS.put(wood, block);
            r.accept(id, block);
        }
        Identifier id = SimpleBarrels.id("modded_barrel");
        // One shared block for all modded woods, using oak's block properties.
        MODDED_BARREL = new ModdedBarrelBlock(props(BarrelWood.OAK, id));
        r.accept(id, MODDED_BARREL);
    }

    private static BlockBehaviour.Properties props(BarrelWood wood, Identifier id) {
        // Shared by every barrel: strength 2.5, can be set alight by lava, cannot be pushed by
        // pistons, and does not occlude, so faces behind it still render.
        return BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, id))
                .mapColor(wood.mapColor)
                .sound(wood.sound)
                .strength(2.5F)
                .ignitedByLava()
                .pushReaction(PushReaction.BLOCK)
                .noOcclusion();
    }

    /**
     * The item key must be set on the properties before the Item is constructed, and it uses the
     * same id the item is registered under.
     */
    private static Item.Properties item(Identifier id) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id));
    }

    public static void registerItems(BiConsumer<Identifier, Item> r) {
        // Iterates BARRELS, so registerBlocks must have run first. EnumMap keeps the enum's
        // declaration order.
        BARRELS.forEach((wood, block) -> {
            Identifier id = SimpleBarrels.id(wood.blockId());
            // useBlockDescriptionPrefix makes the item reuse its block's translation key.
            r.accept(id, new BlockItem(block, item(id).useBlockDescriptionPrefix()));
        });
        Identifier modded = SimpleBarrels.id("modded_barrel");
        MODDED_BARREL_ITEM = new ModdedBarrelItem(
                MODDED_BARREL, item(modded).useBlockDescriptionPrefix());
        r.accept(modded, MODDED_BARREL_ITEM);
        Identifier dolly = SimpleBarrels.id("dolly");
        // Stack size is 1 because the carried block lives in a per-stack component.
        DOLLY = new DollyItem(item(dolly).stacksTo(1));
        r.accept(dolly, DOLLY);
        // Indexed by Kind.ordinal(), so the array needs one name per Kind in the same order.
        // COUNTER maps to counter and MK4 maps to mark4_compressor.
        String[] names = {"counter", "item_frame_upgrade", "mark1_compressor", "mark2_compressor",
                "mark3_compressor", "mark4_compressor"};
        for (UpgradeItem.Kind k : UpgradeItem.Kind.values()) {
            Identifier id = SimpleBarrels.id(names[k.ordinal()]);
            UpgradeItem upgrade = new UpgradeItem(k, item(id));
            UPGRADES_ITEMS.add(upgrade);
            r.accept(id, upgrade);
        }
    }

    public static void registerDataComponents(BiConsumer<Identifier, DataComponentType<?>> r) {
        // Each component type is persistent, so it is saved with the item, and
        // network-synchronized, so clients can build names and tooltips from it.
        UPGRADES = DataComponentType.<BarrelUpgrades>builder()
                .persistent(BarrelUpgrades.CODEC)
                .networkSynchronized(BarrelUpgrades.STREAM_CODEC)
                .build();
        CARRIED_BLOCK = DataComponentType.<CarriedBlock>builder()
                .persistent(CarriedBlock.CODEC)
                .networkSynchronized(CarriedBlock.STREAM_CODEC)
                .build();
        WOOD = DataComponentType.<Identifier>builder()
                .persistent(Identifier.CODEC)
                .networkSynchronized(Identifier.STREAM_CODEC)
                .build();
        r.accept(SimpleBarrels.id("upgrades"), UPGRADES);
        r.accept(SimpleBarrels.id("carried_block"), CARRIED_BLOCK);
        r.accept(SimpleBarrels.id("wood"), WOOD);
    }

    public static void registerBlockEntities(BiConsumer<Identifier, BlockEntityType<?>> r) {
        // The type accepts all eleven wood barrels plus the modded barrel, so registerBlocks must
        // have filled both handles first.
        Set<Block> blocks = new HashSet<>(BARRELS.values());
        blocks.add(MODDED_BARREL);
        BARREL_BE = new BlockEntityType<>(BarrelBlockEntity::new, blocks);
        r.accept(SimpleBarrels.id("barrel"), BARREL_BE);
    }

    public static void registerCreativeTabs(BiConsumer<Identifier, CreativeModeTab> r) {
        TAB = CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                .title(Component.translatable("itemGroup.simplebarrels"))
                .icon(() -> new ItemStack(BARRELS.get(BarrelWood.OAK)))
                .displayItems((params, out) -> {
                    BARRELS.values().forEach(out::accept);
                    // One preset per listed planks block whose mod is installed.
                    for (String p : ModdedWoods.PLANKS) {
                        Identifier wood = Identifier.parse(p);
                        // Only planks ids present in the block registry get a preset, and ids from
                        // absent mods are skipped.
                        if (BuiltInRegistries.BLOCK.containsKey(wood))
                            out.accept(ModdedBarrelBlock.stack(wood));
                    }
                    out.accept(DOLLY);
                    UPGRADES_ITEMS.forEach(out::accept);
                })
                .build();
        r.accept(SimpleBarrels.id("main"), TAB);
    }

    // ---- Plumbing -----------------------------------------------------------

    public static <T> BiConsumer<Identifier, T> direct(Registry<? super T> registry) {
        // Adapts a registry to the BiConsumer shape that every register method takes.
        return (id, value) -> Registry.register(registry, id, value);
    }

    /** Direct registration into the built-in registries, in dependency order. */
    public static void registerAllDirect() {
        // Blocks precede items and block entities because both read the block handles, and tabs
        // come last because they reference the items.
        registerDataComponents(direct(BuiltInRegistries.DATA_COMPONENT_TYPE));
        registerBlocks(direct(BuiltInRegistries.BLOCK));
        registerItems(direct(BuiltInRegistries.ITEM));
        registerBlockEntities(direct(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        registerCreativeTabs(direct(BuiltInRegistries.CREATIVE_MODE_TAB));
    }
}
