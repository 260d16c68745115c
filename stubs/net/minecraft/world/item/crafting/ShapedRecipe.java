// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Only holds its fields, whereas Minecraft's ShapedRecipe also matches a crafting grid against the
 * pattern and assembles the result.
 */
public record ShapedRecipe(ResourceLocation m_6423_, String m_6076_, CraftingBookCategory m_245232_, int m_44220_,
                           int m_44221_, NonNullList<Ingredient> m_7527_, ItemStack result) implements Recipe<Object> {
    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44107_;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }
}
