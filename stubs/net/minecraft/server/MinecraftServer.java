// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final ReloadableServerResources resources;
    private final RegistryAccess registryAccess;

    /**
     * Built from just the resources and the registry access, unlike Minecraft's MinecraftServer,
     * which is abstract and takes far more to construct.
     */
    public MinecraftServer(ReloadableServerResources resources, RegistryAccess registryAccess) {
        this.resources = resources;
        this.registryAccess = registryAccess;
    }

    public RecipeManager m_129894_() {
        return resources.m_206887_();
    }

    public RegistryAccess m_206579_() {
        return registryAccess;
    }
}
