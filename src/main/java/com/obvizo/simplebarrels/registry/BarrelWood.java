/*
 * Lists the vanilla woods that each get a dedicated barrel block, carrying the map color and sound
 * type that ModContent feeds into each block's properties.
 */
package com.obvizo.simplebarrels.registry;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

/** The eleven barrel variants, one per vanilla wood. Block id: &lt;woodName&gt;_barrel. */
public enum BarrelWood {
    OAK("oak", MapColor.WOOD, SoundType.WOOD),
    SPRUCE("spruce", MapColor.PODZOL, SoundType.WOOD),
    BIRCH("birch", MapColor.SAND, SoundType.WOOD),
    JUNGLE("jungle", MapColor.DIRT, SoundType.WOOD),
    ACACIA("acacia", MapColor.COLOR_ORANGE, SoundType.WOOD),
    DARK_OAK("dark_oak", MapColor.COLOR_BROWN, SoundType.WOOD),
    MANGROVE("mangrove", MapColor.COLOR_RED, SoundType.WOOD),
    CHERRY("cherry", MapColor.TERRACOTTA_WHITE, SoundType.CHERRY_WOOD),
    BAMBOO("bamboo", MapColor.COLOR_YELLOW, SoundType.BAMBOO_WOOD),
    CRIMSON("crimson", MapColor.CRIMSON_STEM, SoundType.NETHER_WOOD),
    WARPED("warped", MapColor.WARPED_STEM, SoundType.NETHER_WOOD);

    /**
     * Lowercase name used to build registry ids, so it must be a valid identifier path.
     */
    public final String woodName;
    public final MapColor mapColor;
    public final SoundType sound;

    BarrelWood(String woodName, MapColor mapColor, SoundType sound) {
        this.woodName = woodName;
        this.mapColor = mapColor;
        this.sound = sound;
    }

    /**
     * For example, DARK_OAK gives dark_oak_barrel. ModContent uses this one id for both the block
     * and its item.
     */
    public String blockId() { return woodName + "_barrel"; }
}
