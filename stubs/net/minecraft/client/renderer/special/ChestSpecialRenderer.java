// Stand-in for Minecraft.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestSpecialRenderer {
    public static final Textures REGULAR = textures("normal");
    public static final Textures TRAPPED = textures("trapped");
    public static final Identifier ENDER_CHEST = Identifier.withDefaultNamespace("entity/chest/ender");

    private final RenderType renderType;

    ChestSpecialRenderer(Identifier texture) { renderType = RenderTypes.entityCutout(texture); }

    public void submit(PoseStack pose, SubmitNodeCollector out, int light, int overlay, boolean foil, int outline) {
        out.submitCustomGeometry(pose, renderType, (p, vertices) -> {});
    }

    private static Textures textures(String name) {
        return new Textures(Identifier.withDefaultNamespace("entity/chest/" + name),
                Identifier.withDefaultNamespace("entity/chest/" + name + "_left"),
                Identifier.withDefaultNamespace("entity/chest/" + name + "_right"));
    }

    public record Textures(Identifier single, Identifier left, Identifier right) {
    }

    public record Unbaked(Identifier texture, ChestType type) {
        public ChestSpecialRenderer bake(SpecialModelRenderer.BakingContext ctx) {
            return new ChestSpecialRenderer(texture);
        }
    }
}
