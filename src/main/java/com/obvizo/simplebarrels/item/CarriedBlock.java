/*
 * Pairs a block with the block-entity tag saved when a dolly picks it up. The two codecs let that
 * pair live on an item stack as a component that is both saved with the item and synced to
 * clients.
 */
package com.obvizo.simplebarrels.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.block.Block;

/** A container block carried in a dolly: the block plus everything it held. */
public record CarriedBlock(Block block, CompoundTag data) {

    /**
     * The block is stored by registry name. A missing data key decodes to an empty tag, which the
     * dolly treats as nothing to restore on placement.
     */
    public static final Codec<CarriedBlock> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block").forGetter(CarriedBlock::block),
            CompoundTag.CODEC.optionalFieldOf("data", new CompoundTag()).forGetter(CarriedBlock::data)
    ).apply(i, CarriedBlock::new));

    /**
     * Uses the registry-aware buffer because the block is sent by its registry id.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CarriedBlock> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.registry(Registries.BLOCK), CarriedBlock::block,
            ByteBufCodecs.COMPOUND_TAG, CarriedBlock::data,
            CarriedBlock::new
    );
}
