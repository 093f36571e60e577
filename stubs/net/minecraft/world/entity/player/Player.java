// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.Containers;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();

    public Player(Level level) { super(level); }

    public Abilities getAbilities() { return abilities; }

    public Inventory getInventory() { return inventory; }

    /**
     * Ignores thrown; Minecraft spawns the item entity at the player.
     */
    public void drop(ItemStack stack, boolean thrown) { Containers.dropItemStack(level(), 0, 0, 0, stack); }
}
