// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Every look-up reads the recipes field, by type and then by id. */
public class RecipeManager {
    private Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> f_44007_ = Map.of();

    public Collection<Recipe<?>> m_44051_() {
        return f_44007_.values().stream().flatMap(byId -> byId.values().stream()).toList();
    }

    /**
     * A repeated id silently replaces the earlier recipe here, whereas Minecraft's RecipeManager
     * throws IllegalStateException on a duplicate id.
     */
    public void m_44024_(Iterable<Recipe<?>> recipes) {
        Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> byType = new HashMap<>();
        for (Recipe<?> recipe : recipes) {
            byType.computeIfAbsent(recipe.m_6671_(), type -> new LinkedHashMap<>()).put(recipe.m_6423_(), recipe);
        }
        byType.replaceAll((type, byId) -> Collections.unmodifiableMap(byId));
        f_44007_ = Collections.unmodifiableMap(byType);
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> List<T> m_44013_(RecipeType<T> type) {
        return (List<T>) List.copyOf(f_44007_.getOrDefault(type, Map.of()).values());
    }
}
