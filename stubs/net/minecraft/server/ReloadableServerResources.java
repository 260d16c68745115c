// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

public class ReloadableServerResources {
    private final RecipeManager recipes = new RecipeManager();

    public RecipeManager m_206887_() {
        return recipes;
    }
}
