/*
 * Forge variant of the dolly item that gives the game a custom item renderer. Forge asks the item
 * for its client extensions, and the one anonymous extension builds a renderer on first request
 * and sends every draw of the stack to DollyChestRenderer.render.
 */
package com.obvizo.simplebarrels.forge;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obvizo.simplebarrels.client.DollyChestRenderer;
import com.obvizo.simplebarrels.item.DollyItem;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Forge-only dolly: supplies a custom item renderer that draws the carried chest. */
public class ForgeDollyItem extends DollyItem {

    public ForgeDollyItem(Item.Properties props) {
        super(props);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on first request rather than when the extension is
                // created, then kept in the field so every later call reuses the same instance.
                if (renderer == null) {
                    Minecraft mc = Minecraft.m_91087_();
                    renderer = new BlockEntityWithoutLevelRenderer(mc.m_167982_(), mc.m_167973_()) {
                        @Override
                        public void m_108829_(ItemStack stack, ItemDisplayContext ctx, PoseStack pose,
                                              MultiBufferSource buffers, int light, int overlay) {
                            // The display context is not passed on, so the chest is drawn the same
                            // way in every display context.
                            DollyChestRenderer.render(stack, pose, buffers, light, overlay);
                        }
                    };
                }
                return renderer;
            }
        });
    }
}
