/*
 * Immutable record of a barrel's two display toggles and its capacity, with a codec for saved data
 * and a stream codec for network sync. ModContent wraps both codecs into the UPGRADES data
 * component type, and isNone compares against the NONE default.
 */
package com.obvizo.simplebarrels.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.obvizo.simplebarrels.block.BarrelBlockEntity;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/** Display toggles and storage capacity of a barrel. */
public record BarrelUpgrades(boolean showCount, boolean showItem, int capacity) {
    /**
     * Both displays are off and capacity is the base value. The codec's field defaults produce
     * exactly this value when all three keys are absent.
     */
    public static final BarrelUpgrades NONE = new BarrelUpgrades(false, false, BarrelBlockEntity.BASE_CAPACITY);

    public static final Codec<BarrelUpgrades> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.BOOL.optionalFieldOf("show_count", false).forGetter(BarrelUpgrades::showCount),
            Codec.BOOL.optionalFieldOf("show_item", false).forGetter(BarrelUpgrades::showItem),
            Codec.INT.optionalFieldOf("capacity", BarrelBlockEntity.BASE_CAPACITY).forGetter(BarrelUpgrades::capacity)
    ).apply(i, BarrelUpgrades::new));

    /**
     * Field order must match the record constructor. Capacity goes out as a variable-length int,
     * so small values take fewer bytes.
     */
    public static final StreamCodec<ByteBuf, BarrelUpgrades> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, BarrelUpgrades::showCount,
            ByteBufCodecs.BOOL, BarrelUpgrades::showItem,
            ByteBufCodecs.VAR_INT, BarrelUpgrades::capacity,
            BarrelUpgrades::new
    );

    /**
     * Record equality compares all three fields, so a barrel that differs only in capacity is not
     * NONE.
     */
    public boolean isNone() { return this.equals(NONE); }
}
