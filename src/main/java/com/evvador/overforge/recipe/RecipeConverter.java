package com.evvador.overforge.recipe;

import com.evvador.overforge.HeatedIngotGen;
import com.evvador.overforge.OverForgeMod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Turns the blueprint recipes of the last scan into recipes that ask for heated ingots where they
 * asked for a source ingot.
 */
public final class RecipeConverter {

    private RecipeConverter() {
    }

    public static void install(MinecraftServer server) {
        install(server.m_129894_(), server.m_206579_());
    }

    public static void install(RecipeManager recipes, RegistryAccess registryAccess) {
        // Every copy is built before anything is replaced, so a failure leaves the recipes as
        // they were.
        Map<ResourceLocation, Recipe<?>> converted = new HashMap<>();
        for (ShapedRecipe recipe : BlueprintLoader.recipes()) {
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            boolean changed = false;
            for (Ingredient ingredient : recipe.m_7527_()) {
                Item heated = heatedFor(ingredient);
                changed |= heated != null;
                ingredients.add(heated != null ? Ingredient.m_43929_(heated) : ingredient);
            }
            if (changed) {
                converted.put(recipe.m_6423_(), new ShapedRecipe(recipe.m_6423_(), recipe.m_6076_(),
                        recipe.m_245232_(), recipe.m_44220_(), recipe.m_44221_(), ingredients,
                        recipe.m_8043_(registryAccess)));
            }
        }
        // Copies take the place of the originals by id; no recipe is added.
        List<Recipe<?>> all = new ArrayList<>();
        for (Recipe<?> recipe : recipes.m_44051_()) {
            all.add(converted.getOrDefault(recipe.m_6423_(), recipe));
        }
        recipes.m_44024_(all);
        OverForgeMod.LOG.info("[OverForge] Converted {} blueprint recipes to heated ingots", converted.size());
    }

    /** The registered heated ingot of the first source ingot the ingredient accepts, or null. */
    private static Item heatedFor(Ingredient ingredient) {
        for (ItemStack stack : ingredient.m_43908_()) {
            Item item = stack.m_41720_();
            if (!HeatedIngotGen.FilteredIngots.contains(item)) continue;
            ResourceLocation heatedKey = new ResourceLocation(OverForgeMod.ID,
                    "heated_" + ForgeRegistries.ITEMS.getKey(item).m_135815_());
            if (ForgeRegistries.ITEMS.containsKey(heatedKey)) {
                return ForgeRegistries.ITEMS.getValue(heatedKey);
            }
        }
        return null;
    }
}
