// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * A plain record over the Recipe methods shown here, whereas Minecraft's BlastingRecipe extends
 * AbstractCookingRecipe and also matches and assembles from a container.
 */
public record BlastingRecipe(ResourceLocation m_6423_, String m_6076_, CookingBookCategory category,
                             Ingredient ingredient, ItemStack result, float m_43750_, int m_43753_)
        implements Recipe<Object> {
    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44109_;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(ingredient);
        return ingredients;
    }
}
