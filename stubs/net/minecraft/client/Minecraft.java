// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.resources.model.ModelManager;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    private final ModelManager modelManager = new ModelManager();

    public static Minecraft getInstance() { return INSTANCE; }

    public ModelManager getModelManager() { return modelManager; }
}
