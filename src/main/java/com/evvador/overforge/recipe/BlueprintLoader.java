package com.evvador.overforge.recipe;

import com.evvador.overforge.OverForgeMod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;

/**
 * Blueprint recipes: shaped crafting recipes whose result is equipment, grouped by tool type.
 */
public final class BlueprintLoader {

    /** Tool type to its blueprint recipes, as the last scan found them. */
    private static Map<String, List<ShapedRecipe>> byType = Map.of();

    private BlueprintLoader() {
    }

    public static void scan(RecipeManager recipes, RegistryAccess registryAccess) {
        Map<String, List<ShapedRecipe>> found = new TreeMap<>();
        for (Recipe<?> recipe : recipes.m_44013_(RecipeType.f_44107_)) {
            if (!(recipe instanceof ShapedRecipe shaped)) continue;
            Item result = shaped.m_8043_(registryAccess).m_41720_();
            if (!EquipmentInfo.isEquipment(result)) continue;
            // An empty type gets the fixed "exotics" label.
            String type = EquipmentInfo.initialType(result);
            found.computeIfAbsent(type.isEmpty() ? "exotics" : type, t -> new ArrayList<>()).add(shaped);
        }
        byType = found;
        OverForgeMod.LOG.info("[OverForge] Found {} blueprint recipes in {} tool types", recipes().size(), found.size());
    }

    /** Every blueprint recipe of the last scan. */
    static List<ShapedRecipe> recipes() {
        return byType.values().stream().flatMap(List::stream).collect(Collectors.toList());
    }

    /** /overforge scan: scans the sender's server and tells the sender the count for each tool type. */
    public static void scanAndReport(CommandSourceStack source) {
        MinecraftServer server = source.m_81377_();
        scan(server.m_129894_(), server.m_206579_());
        String types = byType.entrySet().stream()
                .map(e -> e.getKey() + " " + e.getValue().size())
                .collect(Collectors.joining(", "));
        String message = "Found " + recipes().size() + " blueprint recipes" + (types.isEmpty() ? "" : ": " + types);
        source.m_288197_(() -> Component.m_237113_(message), false);
    }
}
