/*
 * Shaped crafting recipe whose result can carry extra NBT. The JSON form is parsed by a delegate
 * shaped serializer, and an optional result.nbt object is converted to NBT and set on the result
 * stack. The network form is read and written entirely through the delegate.
 */
package com.obvizo.simplebarrels.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.obvizo.simplebarrels.registry.ModContent;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

/**
 * Shaped recipe whose result is a fixed base stack plus an NBT overlay
 * (result.nbt).
 */
public class NbtShapedRecipe extends ShapedRecipe {

    public NbtShapedRecipe(ShapedRecipe base, ItemStack result) {
        // Passes the base recipe's own values through to the shaped constructor, with the given
        // stack as the result.
        super(base.m_6423_(), base.m_6076_(), base.m_245232_(),
                base.m_44220_(), base.m_44221_(), base.m_7527_(),
                result, base.m_271738_());
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Makes the recipe report the mod's own serializer instead of the inherited shaped one.
        return ModContent.NBT_SHAPED;
    }

    public static class Serializer implements RecipeSerializer<NbtShapedRecipe> {

        @Override
        public NbtShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            ShapedRecipe base = (ShapedRecipe) RecipeSerializer.f_44076_.m_6729_(id, json);
            ItemStack result = base.m_8043_(null).m_41777_();
            JsonObject r = GsonHelper.m_13930_(json, "result");
            // An nbt value that does not convert to a CompoundTag, such as a JSON number or array,
            // is skipped, and the base result is kept as it is.
            if (r.has("nbt")
                    && JsonOps.INSTANCE.convertTo(NbtOps.f_128958_, r.get("nbt")) instanceof CompoundTag tag) {
                result.m_41751_(tag);
            }
            return new NbtShapedRecipe(base, result);
        }

        @Override
        public NbtShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            ShapedRecipe base = (ShapedRecipe) RecipeSerializer.f_44076_.m_8005_(id, buf);
            // There is no separate nbt step here: the result is whatever the delegate decoded for
            // the base recipe.
            return new NbtShapedRecipe(base, base.m_8043_(null));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, NbtShapedRecipe recipe) {
            RecipeSerializer.f_44076_.m_6178_(buf, recipe);
        }
    }
}
