// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Placement here skips the place sound, the block-place game event and setPlacedBy, which
 * Minecraft's BlockItem runs after setting the block.
 */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties props) {
        super(props);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        BlockPlaceContext place = new BlockPlaceContext(ctx);
        if (!place.canPlace())
            return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(place);
        if (state == null || !state.canSurvive(place.getLevel(), place.getClickedPos()))
            return InteractionResult.FAIL;
        if (!place.getLevel().setBlock(place.getClickedPos(), state, Block.UPDATE_ALL))
            return InteractionResult.FAIL;
        BlockEntity be = place.getLevel().getBlockEntity(place.getClickedPos());
        if (be != null)
            be.applyComponentsFromItemStack(place.getItemInHand());
        if (place.getPlayer() == null || !place.getPlayer().getAbilities().instabuild)
            place.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
