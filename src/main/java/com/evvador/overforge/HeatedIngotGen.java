/*
 * During item registration, creates one heated companion item for each matching modded ingot and
 * records the sources for other code. searchIngots picks the source ingots. onRegister registers
 * overforge:heated_<path> for each source and appends the source to FilteredIngots, which
 * HeatedGenRes and HeatedRecipe later read to build models and blasting recipes.
 */
package com.evvador.overforge;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = OverForgeMod.ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class HeatedIngotGen {

    /**
     * This list is public and mutable, and only onRegister fills it; the contains check keeps each
     * source item in it at most once.
     */
    public static final List<Item> FilteredIngots = new ArrayList<>();

    private static final List<Item> HeatedItems = new ArrayList<>();

    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {

        // RegisterEvent fires once per registry, and work is done only for the item registry key.
        if (event.getRegistryKey().equals(Registries.f_256913_)) {

            List<Item> foundIngots = searchIngots();

            for (Item item : foundIngots) {

                ResourceLocation originalKey =
                        ForgeRegistries.ITEMS.getKey(item);

                if (originalKey == null) continue;

                // Only the source path is kept, so examplemod:tin_ingot maps to
                // overforge:heated_tin_ingot, and sources from two mods that share a path map to
                // the same id.
                ResourceLocation id =
                        new ResourceLocation(
                                OverForgeMod.ID,
                                "heated_" + originalKey.m_135815_()
                        );

                // Skip if already exists
                if (ForgeRegistries.ITEMS.containsKey(id)) continue;

                Item dynamicItem = new Item(new Item.Properties()) {

                    // The name is rebuilt on every call from the key item.overforge.heated_prefix,
                    // with the source item's own name, read from its default stack, as the
                    // argument.
                    @Override
                    public Component m_7626_(ItemStack stack) {

                        Component originalName =
                                item.m_7626_(item.m_7968_());

                        return Component.m_237110_(
                                "item.overforge.heated_prefix",
                                originalName
                        );
                    }
                };

                // The supplier returns the instance created above, so the object stored in
                // HeatedItems is the one that was registered.
                event.register(
                        Registries.f_256913_,
                        id,
                        () -> dynamicItem
                );
                HeatedItems.add(dynamicItem);
                if(!FilteredIngots.contains(item)) {
                    FilteredIngots.add(item);
                }
            }
        }
    }

    /** The heated items that onRegister registered. */
    public static List<Item> heatedItems() {
        // Returns an unmodifiable snapshot, so callers cannot change the internal list and do not
        // see later additions.
        return List.copyOf(HeatedItems);
    }

    public static List<Item> searchIngots() {

        return ForgeRegistries.ITEMS.getValues()
                .stream()
                .filter(item -> {

                    ResourceLocation key =
                            ForgeRegistries.ITEMS.getKey(item);

                    if (key == null) return false;

                    String path = key.m_135815_();
                    String namespace = key.m_135827_();

                    // examplemod:tin_ingot passes. minecraft:iron_ingot fails on its namespace,
                    // and overforge:heated_tin_ingot fails the heated check, which keeps generated
                    // items out of the sources.
                    return path.contains("ingot")
                            && !path.contains("heated")
                            && !namespace.equals("minecraft");
                })
                .collect(Collectors.toList());
    }
}
