// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

public final class Sheets {
    private static final Identifier BLOCKS = Identifier.withDefaultNamespace("textures/atlas/blocks.png");

    private Sheets() {}

    public static RenderType cutoutBlockSheet() { return new RenderType("cutout_block_sheet", BLOCKS); }

    public static RenderType cutoutBlockItemSheet() { return new RenderType("cutout_block_item_sheet", BLOCKS); }
}
