// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class BuiltInRegistries {
    /** Forge wraps this same registry as ForgeRegistries.ITEMS. */
    public static final Registry<Item> f_257033_ = (Registry<Item>) ForgeRegistries.ITEMS;
}
