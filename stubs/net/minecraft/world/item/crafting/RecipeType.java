// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

/**
 * Neither type is registered or named, so toString gives no id, unlike Minecraft's RecipeType.
 */
public interface RecipeType<T extends Recipe<?>> {
    RecipeType<Recipe<?>> f_44107_ = new RecipeType<>() {
    };
    RecipeType<BlastingRecipe> f_44109_ = new RecipeType<>() {
    };
}
