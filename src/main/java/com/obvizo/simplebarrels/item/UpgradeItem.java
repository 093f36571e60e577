/*
 * Installs one upgrade Kind on a barrel when shift-used on it, consuming one item unless the
 * player can build instantly.
 */
package com.obvizo.simplebarrels.item;

import com.obvizo.simplebarrels.block.BarrelBlockEntity;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Shift-right-click a barrel to install; the barrel decides whether the upgrade applies.
 */
public class UpgradeItem extends Item {
    private final Kind kind;

    public UpgradeItem(Kind kind, Properties props) { super(props); this.kind = kind; }
    public Kind kind() { return kind; }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        // A plain right-click passes, so the block's normal interaction still happens.
        if (ctx.getPlayer() == null || !ctx.getPlayer().isShiftKeyDown()) return InteractionResult.PASS;
        if (ctx.getLevel().getBlockEntity(ctx.getClickedPos()) instanceof BarrelBlockEntity barrel) {
            if (ctx.getLevel().isClientSide()) return InteractionResult.SUCCESS;
            // The barrel rejects upgrades it cannot take. Returning FAIL then leaves the item in
            // hand.
            if (!barrel.applyUpgrade(kind)) return InteractionResult.FAIL;
            if (!ctx.getPlayer().getAbilities().instabuild) ctx.getItemInHand().shrink(1);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    /**
     * The ordinals index the name array in ModContent.registerItems, so reordering or adding
     * constants must be mirrored there.
     */
    public enum Kind { COUNTER, FRAME, MK1, MK2, MK3, MK4 }
}
