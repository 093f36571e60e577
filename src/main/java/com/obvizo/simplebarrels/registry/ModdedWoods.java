/*
 * Holds the fixed list of planks block ids from other mods that the creative tab offers modded
 * barrel presets for. ModContent parses each entry and keeps only those present in the block
 * registry, so an id from a mod that is not installed adds nothing.
 */
package com.obvizo.simplebarrels.registry;

/**
 * Plank blocks from other mods that get a modded barrel preset in the creative tab.
 */
public final class ModdedWoods {
    private ModdedWoods() {}

    /**
     * Each entry must be a namespace:path string that Identifier.parse accepts, because it is
     * parsed with no fallback and a malformed entry would throw while the tab is built. Presets
     * appear in this order, after the vanilla barrels and before the dolly. Paths may repeat
     * across namespaces, as maple_planks does under three of them, because each entry is parsed
     * and checked as a whole identifier.
     */
    public static final String[] PLANKS = {
            // Biomes O' Plenty
            "biomesoplenty:dead_planks",
            "biomesoplenty:empyreal_planks",
            "biomesoplenty:fir_planks",
            "biomesoplenty:hellbark_planks",
            "biomesoplenty:jacaranda_planks",
            "biomesoplenty:magic_planks",
            "biomesoplenty:mahogany_planks",
            "biomesoplenty:maple_planks",
            "biomesoplenty:palm_planks",
            "biomesoplenty:pine_planks",
            "biomesoplenty:redwood_planks",
            "biomesoplenty:umbran_planks",
            "biomesoplenty:willow_planks",
            // Regions Unexplored
            "regions_unexplored:alpha_planks",
            "regions_unexplored:baobab_planks",
            "regions_unexplored:blackwood_planks",
            "regions_unexplored:blue_bioshroom_planks",
            "regions_unexplored:brimwood_planks",
            "regions_unexplored:cobalt_planks",
            "regions_unexplored:cypress_planks",
            "regions_unexplored:dead_planks",
            "regions_unexplored:eucalyptus_planks",
            "regions_unexplored:green_bioshroom_planks",
            "regions_unexplored:joshua_planks",
            "regions_unexplored:kapok_planks",
            "regions_unexplored:larch_planks",
            "regions_unexplored:magnolia_planks",
            "regions_unexplored:maple_planks",
            "regions_unexplored:palm_planks",
            "regions_unexplored:pine_planks",
            "regions_unexplored:pink_bioshroom_planks",
            "regions_unexplored:redwood_planks",
            "regions_unexplored:socotra_planks",
            "regions_unexplored:willow_planks",
            "regions_unexplored:wisteria_planks",
            "regions_unexplored:yellow_bioshroom_planks",
            // Nature's Spirit
            "natures_spirit:aspen_planks",
            "natures_spirit:cedar_planks",
            "natures_spirit:coconut_planks",
            "natures_spirit:cypress_planks",
            "natures_spirit:fir_planks",
            "natures_spirit:ghaf_planks",
            "natures_spirit:joshua_planks",
            "natures_spirit:larch_planks",
            "natures_spirit:mahogany_planks",
            "natures_spirit:maple_planks",
            "natures_spirit:olive_planks",
            "natures_spirit:palo_verde_planks",
            "natures_spirit:redwood_planks",
            "natures_spirit:saxaul_planks",
            "natures_spirit:sugi_planks",
            "natures_spirit:willow_planks",
            "natures_spirit:wisteria_planks",
    };
}
