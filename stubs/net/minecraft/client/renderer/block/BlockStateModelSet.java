// Stand-in for Minecraft.
package net.minecraft.client.renderer.block;

import java.util.Map;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateModelSet {
    private final Map<BlockState, BlockStateModel> models;
    private final Map<Block, TextureAtlasSprite> particles;
    private final TextureAtlasSprite missing;

    public BlockStateModelSet(Map<BlockState, BlockStateModel> models, Map<Block, TextureAtlasSprite> particles,
            TextureAtlasSprite missing) {
        this.models = models;
        this.particles = particles;
        this.missing = missing;
    }

    public BlockStateModel get(BlockState state) { return models.getOrDefault(state, (random, parts) -> {}); }

    public Particle getParticleMaterial(BlockState state) {
        return new Particle(particles.getOrDefault(state.getBlock(), missing));
    }

    public record Particle(TextureAtlasSprite sprite) {
    }
}
