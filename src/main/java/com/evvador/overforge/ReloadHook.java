package com.evvador.overforge;

import com.evvador.overforge.config.OverForgeConfig;
import com.evvador.overforge.recipe.BlueprintLoader;
import com.evvador.overforge.recipe.RecipeConverter;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * On every data reload (when enabled), scans the blueprint recipes and installs the converted
 * recipes into the server recipe manager. Failures are logged and leave the recipes unchanged.
 */
@Mod.EventBusSubscriber(modid = OverForgeMod.ID)
public final class ReloadHook {

    private ReloadHook() {
    }

    // Low priority: the listener is added after those registered at higher priorities.
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onAddReloadListeners(AddReloadListenerEvent event) {
        // The config is read when listeners are being added, so a changed setting only takes
        // effect on the next data reload.
        if (!OverForgeConfig.get().enabled()) return;
        // Recipe manager and registry access are captured from this reload's server resources and
        // used later in apply.
        RecipeManager rm = event.getServerResources().m_206887_();
        RegistryAccess ra = event.getRegistryAccess();
        event.addListener(new SimplePreparableReloadListener<Void>() {
            @Override
            protected Void m_5944_(ResourceManager rm0, ProfilerFiller profiler) {
                // Nothing is prepared off-thread; all work happens in apply, after the prepare
                // phase of every listener.
                return null;
            }

            @Override
            protected void m_5787_(Void v, ResourceManager rm0, ProfilerFiller profiler) {
                try {
                    // Scan runs before install; if scan throws, install is skipped. Only
                    // RuntimeExceptions are caught and logged; errors still propagate.
                    HeatedRecipe.onRecipesUpdated(new RecipesUpdatedEvent(rm));
                    BlueprintLoader.scan(rm, ra);
                    RecipeConverter.install(rm, ra);
                } catch (RuntimeException ex) {
                    OverForgeMod.LOG.error("[OverForge] Recipe conversion failed; recipes were left unchanged", ex);
                }
            }
        });
    }
}
