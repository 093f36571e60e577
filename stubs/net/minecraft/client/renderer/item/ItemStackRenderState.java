// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    ItemStack stack = ItemStack.EMPTY;
    ItemDisplayContext displayContext = ItemDisplayContext.NONE;

    public void clear() { stack = ItemStack.EMPTY; }

    public boolean isEmpty() { return stack.isEmpty(); }

    public void submit(PoseStack pose, SubmitNodeCollector out, int light, int overlay, int outline) {
        if (!isEmpty())
            out.submitItem(pose, stack, displayContext, light, overlay, outline);
    }
}
