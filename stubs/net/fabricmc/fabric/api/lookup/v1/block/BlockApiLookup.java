// Stand-in for Fabric.
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockApiLookup<A, C> {
    private final Map<BlockEntityType<?>, BiFunction<BlockEntity, C, A>> providers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> void registerForBlockEntity(BiFunction<? super T, C, A> provider, BlockEntityType<T> type) {
        providers.put(type, (BiFunction<BlockEntity, C, A>) provider);
    }

    /**
     * Consults only block-entity providers; Fabric's find also tries block and fallback providers.
     */
    public A find(Level level, BlockPos pos, C context) {
        BlockEntity be = level.getBlockEntity(pos);
        BiFunction<BlockEntity, C, A> provider = be == null ? null : providers.get(be.getType());
        return provider == null ? null : provider.apply(be, context);
    }
}
