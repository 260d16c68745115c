// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Declares only these five methods, fewer than Minecraft's Recipe, which also matches, assembles
 * and names a serializer.
 */
public interface Recipe<C> {
    RecipeType<?> m_6671_();

    ItemStack m_8043_(RegistryAccess registryAccess);

    ResourceLocation m_6423_();

    NonNullList<Ingredient> m_7527_();

    String m_6076_();
}
