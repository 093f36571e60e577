// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Properties keep only the id; colour, sound, strength, lava ignition, push reaction and occlusion
 * are dropped, whereas Minecraft's Properties store them.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected abstract MapCodec<? extends Block> codec();

    public abstract Item asItem();

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {}

    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        return new ItemStack(asItem());
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public static class Properties {
        ResourceKey<Block> id;

        public static Properties of() { return new Properties(); }

        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }

        public Properties mapColor(MapColor color) { return this; }

        public Properties sound(SoundType sound) { return this; }

        public Properties strength(float strength) { return this; }

        public Properties ignitedByLava() { return this; }

        public Properties pushReaction(PushReaction reaction) { return this; }

        public Properties noOcclusion() { return this; }

        public ResourceKey<Block> id() { return id; }
    }
}
