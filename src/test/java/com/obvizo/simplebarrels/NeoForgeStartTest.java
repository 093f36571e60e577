/*
 * Boots the mod through the NeoForge start once for the class, then checks that content is
 * registered and that the barrel's item capability moves items inside transactions. The capability
 * test inserts and extracts through outer and nested transactions. It reads the barrel's count and
 * the level's changed-block-entity list to show that a change only lands, and marks the block
 * entity, when the outer transaction commits. An uncommitted outer transaction rolls everything
 * back.
 */
package com.obvizo.simplebarrels;

import static org.junit.jupiter.api.Assertions.*;

import com.obvizo.simplebarrels.example.Start;
import com.obvizo.simplebarrels.neoforge.BarrelItemHandler;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NeoForgeStartTest {
    @BeforeAll
    static void boot() throws Exception {
        Start.bootNeoForge();
    }

    @Test
    void neoForgeStartRegistersContent() {
        TestWorld.assertContentRegistered();
    }

    @Test
    void itemCapabilityMovesItemsInTransactions() {
        var world = new TestWorld();
        var be = world.placeOak();
        var handler = Capabilities.Item.BLOCK.getCapability(world.level, world.pos, null, null, Direction.UP);
        assertSame(BarrelItemHandler.of(be), handler);
        var diamond = ItemResource.of(new ItemStack(Items.DIAMOND));
        try (var tx = Transaction.open(null)) {
            // Sticks are refused because the barrel already holds diamonds within this
            // transaction.
            assertEquals(100, handler.insert(0, diamond, 100, tx));
            assertEquals(0, handler.insert(0, ItemResource.of(new ItemStack(Items.STICK)), 5, tx));
            try (var nested = Transaction.open(tx)) {
                // The nested transaction closes without commit, so its 30-diamond extraction rolls
                // back and the amount stays at 100.
                assertEquals(30, handler.extract(0, diamond, 30, nested));
            }
            assertEquals(100, handler.getAmountAsLong(0));
            // Nothing is marked changed until the outer commit; after it exactly one entry
            // appears.
            assertEquals(0, world.level.changedBlockEntities.size());
            tx.commit();
        }
        assertEquals(1, world.level.changedBlockEntities.size());
        try (var tx = Transaction.open(null)) {
            // Asking for 500 yields only the 100 held, and closing without commit puts them back.
            assertEquals(100, handler.extract(0, diamond, 500, tx));
            assertEquals(0, be.getCount());
        }
        assertEquals(100, be.getCount());
        assertTrue(handler.getResource(0).matches(new ItemStack(Items.DIAMOND)));
    }
}
