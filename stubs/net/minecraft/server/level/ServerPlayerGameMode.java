// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {

    public InteractionResult useItemOn(Player player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        // Checks only this stack; Minecraft's also counts the other hand and handles spectators.
        if (!(player.isSecondaryUseActive() && !stack.isEmpty())) {
            InteractionResult result = level.getBlockState(hit.getBlockPos()).useItemOn(stack, level, player, hand, hit);
            if (result.consumesAction())
                return result;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hit));
    }
}
