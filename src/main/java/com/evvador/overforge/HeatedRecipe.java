/*
 * Adds a blasting recipe that turns each source ingot into its heated item whenever the client
 * receives updated recipes. It reads HeatedIngotGen.FilteredIngots, looks up each matching
 * overforge:heated_<path> item, and writes a new recipe map back into the RecipeManager's private
 * field f_44007_ by reflection.
 */
package com.evvador.overforge;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * RecipesUpdatedEvent is a client event, posted after recipes arrive; ReloadHook hands it the
 * server's RecipeManager too.
 */
@Mod.EventBusSubscriber(modid = OverForgeMod.ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HeatedRecipe {

    @SubscribeEvent
    public static void onRecipesUpdated(RecipesUpdatedEvent event) {
        RecipeManager recipeManager = event.getRecipeManager();

        // With no source ingots there is nothing to add, and the recipe manager is left untouched.
        if (HeatedIngotGen.FilteredIngots.isEmpty()) {
            OverForgeMod.LOG.warn("FilteredIngots was empty during recipe update. Attempting fallback calculation.");
            // If it's empty, we can't inject. We must ensure HeatedIngotGen ran first.
            return;
        }

        try {
            // Extract the private map and copy it into a mutable HashMap
            Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> unmodifiableMap =
                    ObfuscationReflectionHelper.getPrivateValue(RecipeManager.class, recipeManager, "f_44007_");

            // Both the outer map and the blasting map are copied before editing because the map
            // read from the field may be unmodifiable; every other recipe type keeps its original
            // inner map.
            Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> mutableRecipeMap = new HashMap<>(unmodifiableMap);

            // Grab blasting map and make it mutable
            Map<ResourceLocation, Recipe<?>> blastingRecipes =
                    new HashMap<>(mutableRecipeMap.getOrDefault(RecipeType.f_44109_, Map.of()));

            // Build recipe entries from the source ingots
            for (Item rawInput : HeatedIngotGen.FilteredIngots) {
                ResourceLocation rawKey = ForgeRegistries.ITEMS.getKey(rawInput);
                if (rawKey == null) continue;

                // Lookup the actual Heated item by registry ID
                ResourceLocation heatedKey = new ResourceLocation(OverForgeMod.ID, "heated_" + rawKey.m_135815_());
                // The check below rejects both null and the air item, so a source without a
                // registered heated item gets no recipe.
                Item heated = ForgeRegistries.ITEMS.getValue(heatedKey);

                if (heated != null && heated != Items.f_41852_) { // Ensure it isn't AIR
                    // For examplemod:tin_ingot this gives overforge:dynamic_blasting_tin_ingot;
                    // sources that share a path produce the same id, and the later one replaces
                    // the earlier entry.
                    ResourceLocation recipeId = new ResourceLocation(OverForgeMod.ID, "dynamic_blasting_" + rawKey.m_135815_());

                    String group = "dynamic_ores";
                    CookingBookCategory category = CookingBookCategory.BLOCKS;
                    Ingredient inputIngredient = Ingredient.m_43929_(rawInput);
                    ItemStack outputResult = new ItemStack(heated);
                    float experience = 2.0f;
                    // Each recipe yields one heated item with 2.0 experience after 100 ticks,
                    // grouped under dynamic_ores in the BLOCKS book category.
                    int cookingTime = 100;

                    BlastingRecipe dynamicBlastingRecipe = new BlastingRecipe(
                            recipeId, group, category, inputIngredient, outputResult, experience, cookingTime
                    );

                    blastingRecipes.put(recipeId, dynamicBlastingRecipe);
                }
            }

            // Put back and inject
            mutableRecipeMap.put(RecipeType.f_44109_, blastingRecipes);
            // Writing the whole field puts the copied maps in place in one step, and an exception
            // before this write leaves the manager unchanged and is only logged.
            ObfuscationReflectionHelper.setPrivateValue(RecipeManager.class, recipeManager, mutableRecipeMap, "f_44007_");


        } catch (Exception e) {
            OverForgeMod.LOG.error("Failed to inject dynamic blasting recipe: " + e.getMessage(), e);
        }
    }
}
