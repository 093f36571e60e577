// Stand-in for Minecraft.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.ChestType;

public record ChestSpecialRenderer(Identifier texture) {
    public static final Textures REGULAR = new Textures(Identifier.withDefaultNamespace("entity/chest/normal"));
    public static final Textures TRAPPED = new Textures(Identifier.withDefaultNamespace("entity/chest/trapped"));
    public static final Identifier ENDER_CHEST = Identifier.withDefaultNamespace("entity/chest/ender");

    /**
     * Submits no vertices and ignores light, overlay, foil and outline; Minecraft's renders the
     * chest model.
     */
    public void submit(PoseStack pose, SubmitNodeCollector out, int light, int overlay, boolean foil, int outline) {
        out.submitCustomGeometry(pose, RenderTypes.entityCutout(texture), (p, vertices) -> {});
    }

    public record Textures(Identifier single) {
    }

    public record Unbaked(Identifier texture, ChestType type) {
        public ChestSpecialRenderer bake(SpecialModelRenderer.BakingContext ctx) { return new ChestSpecialRenderer(texture); }
    }
}
