/*
 * Covers the modded barrel's name and mod tooltip, and the dolly item, on the Fabric start.
 * Sneak-using the dolly on a barrel or chest lifts it with its contents into the dolly's
 * carried-block component, leaving air and no drops. Using it without sneaking sets the block
 * down, facing away from the player, and clears the component. Tooltips are collected as plain
 * strings through appendHoverText.
 */
package com.obvizo.simplebarrels.item;

import static org.junit.jupiter.api.Assertions.*;

import com.obvizo.simplebarrels.TestWorld;
import com.obvizo.simplebarrels.block.BarrelBlock;
import com.obvizo.simplebarrels.block.BarrelBlockEntity;
import com.obvizo.simplebarrels.block.ModdedBarrelBlock;
import com.obvizo.simplebarrels.example.Start;
import com.obvizo.simplebarrels.registry.ModContent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DollyTest {
    @BeforeAll
    static void boot() throws Exception {
        Start.bootFabric();
    }

    /**
     * Collects each tooltip line as a plain string, with the default tooltip display and the
     * normal flag.
     */
    static List<String> tooltip(ItemStack stack, TestWorld world) {
        var lines = new ArrayList<String>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.of(world.level.registryAccess()), TooltipDisplay.DEFAULT,
                line -> lines.add(line.getString()), TooltipFlag.NORMAL);
        return lines;
    }

    @Test
    void moddedBarrelIsNamedForItsWoodAndCreditsItsMod() {
        var world = new TestWorld();
        var fir = ModdedBarrelBlock.stack(TestWorld.FIR);
        assertEquals("Fir Barrel", fir.getHoverName().getString());
        // A modded barrel item with no wood component is named as oak.
        assertEquals("Oak Barrel", new ItemStack(ModContent.MODDED_BARREL_ITEM).getHoverName().getString());
        // Until fir planks are registered the tooltip marks the planks' mod as not installed;
        // registering them drops that note.
        assertEquals(List.of("Biomes O' Plenty (not installed)"), tooltip(fir, world));
        TestWorld.registerFir();
        assertEquals(List.of("Biomes O' Plenty"), tooltip(fir, world));
    }

    @Test
    void dollyCarriesABarrelWithItsContents() {
        var world = new TestWorld();
        var be = world.placeOak();
        world.use(new ItemStack(Items.DIAMOND, 100), false);
        var dolly = new ItemStack(ModContent.DOLLY);
        // Sneak-use lifts the barrel: the block becomes air, nothing drops, and the tooltip names
        // the barrel and its 100 diamonds.
        assertEquals(InteractionResult.CONSUME, world.use(dolly, true));
        assertTrue(world.level.getBlockState(world.pos).isAir());
        assertTrue(world.level.drops.isEmpty());
        assertEquals(List.of("Oak Barrel", "100 x " + new ItemStack(Items.DIAMOND).getHoverName().getString()),
                tooltip(dolly, world));

        var ground = world.pos.relative(Direction.EAST);
        world.level.setBlock(ground, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        // Yaw 180 looks north, so the set-down barrel faces south.
        world.player.setYRot(180);
        // Using on the stone places the carried barrel on the block above it and clears the
        // component, keeping all 100 diamonds.
        assertEquals(InteractionResult.CONSUME, world.use(ground, dolly, false));
        assertNull(dolly.get(ModContent.CARRIED_BLOCK));
        var placed = world.level.getBlockState(ground.above());
        assertEquals(Direction.SOUTH, placed.getValue(BarrelBlock.FACING));
        var moved = (BarrelBlockEntity) world.level.getBlockEntity(ground.above());
        assertEquals(100, moved.getCount());
        assertSame(Items.DIAMOND, moved.getTemplate().getItem());
    }

    @Test
    void dollyCarriesChestsAndNothingElse() {
        var world = new TestWorld();
        world.level.setBlock(world.pos, Blocks.TRAPPED_CHEST.defaultBlockState(), Block.UPDATE_ALL);
        ((ChestBlockEntity) world.level.getBlockEntity(world.pos)).setItem(3, new ItemStack(Items.STICK, 7));
        var dolly = new ItemStack(ModContent.DOLLY);
        world.use(dolly, true);
        assertTrue(world.level.getBlockState(world.pos).isAir());
        assertTrue(world.level.drops.isEmpty());
        // Setting it down restores the chest with slot 3 still holding 7 sticks.
        assertEquals(InteractionResult.CONSUME, world.use(dolly, false));
        assertEquals(7, ((ChestBlockEntity) world.level.getBlockEntity(world.pos)).getItem(3).getCount());

        var ender = world.pos.relative(Direction.NORTH);
        world.level.setBlock(ender, Blocks.ENDER_CHEST.defaultBlockState(), Block.UPDATE_ALL);
        world.use(ender, dolly, true);
        // Ender chests can be lifted too.
        assertSame(Blocks.ENDER_CHEST, dolly.get(ModContent.CARRIED_BLOCK).block());
        // Nowhere to put it: the block above the clicked one is taken.
        world.level.setBlock(world.pos.above(), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        // FAIL leaves the ender chest in the dolly.
        assertEquals(InteractionResult.FAIL, world.use(world.pos, dolly, false));
        assertSame(Blocks.ENDER_CHEST, dolly.get(ModContent.CARRIED_BLOCK).block());

        var empty = new ItemStack(ModContent.DOLLY);
        // Stone is not carryable: an empty dolly passes, the stone stays and the dolly stays
        // empty.
        assertEquals(InteractionResult.PASS, world.use(world.pos.above(), empty, true));
        assertSame(Blocks.STONE, world.level.getBlockState(world.pos.above()).getBlock());
        assertNull(empty.get(ModContent.CARRIED_BLOCK));
    }
}
