// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import java.util.Map;

import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

public class ModelManager {
    private BlockStateModelSet blockStateModelSet = new BlockStateModelSet(Map.of(), Map.of(),
            new TextureAtlasSprite(Identifier.withDefaultNamespace("missingno"), 0, 1, 0, 1));

    public BlockStateModelSet getBlockStateModelSet() { return blockStateModelSet; }

    public void setBlockStateModelSet(BlockStateModelSet set) { blockStateModelSet = set; }
}
