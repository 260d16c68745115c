package com.evvador.overforge.recipe;

import java.util.Collection;
import java.util.OptionalDouble;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

/** Generic (mod-agnostic) detection of equipment via vanilla item data/classes. */
public final class EquipmentInfo {

    /**
     * Order matters: modifier() checks these slots in this order and returns the first matching
     * modifier.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    private EquipmentInfo() {
    }

    public static boolean isRanged(Item item) {
        return item instanceof ProjectileWeaponItem || item instanceof TridentItem;
    }

    /** Amount of the first modifier of an attribute that applies to any of the given slots. */
    private static OptionalDouble modifier(Item item, Attribute attribute, EquipmentSlot... slots) {
        // Items without modifiers for a slot give an empty map for it, so the result is empty.
        // Only the first matching modifier counts; its raw amount is returned whatever its
        // operation, and later modifiers for the same attribute are ignored.
        for (EquipmentSlot slot : slots) {
            Collection<AttributeModifier> mods = item.m_7167_(slot).get(attribute);
            if (!mods.isEmpty()) {
                return OptionalDouble.of(mods.iterator().next().m_22218_());
            }
        }
        return OptionalDouble.empty();
    }

    /** Armor value provided by an item (any of the armor slots). */
    public static OptionalDouble armorValue(Item item) {
        return modifier(item, Attributes.f_22284_, ARMOR_SLOTS);
    }

    /** Attack damage provided by an item (mainhand), works for any mod's weapons. */
    public static OptionalDouble attackDamage(Item item) {
        return modifier(item, Attributes.f_22281_, EquipmentSlot.MAINHAND);
    }

    public static boolean isArmor(Item item) {
        // An ArmorItem counts as armor even without an armor modifier.
        return item instanceof ArmorItem || armorValue(item).isPresent();
    }

    public static boolean isWeapon(Item item) {
        // Any mainhand attack damage modifier counts, so tools that carry one are weapons too.
        return attackDamage(item).isPresent();
    }

    /**
     * True if the item is armor, a weapon, a ranged weapon or a vanilla tool type
     * (sword, axe, pickaxe, shovel, hoe).
     */
    public static boolean isEquipment(Item item) {
        return isArmor(item)
                || isWeapon(item)
                || isRanged(item)
                || item instanceof SwordItem
                || item instanceof AxeItem
                || item instanceof PickaxeItem
                || item instanceof ShovelItem
                || item instanceof HoeItem;
    }

    /**
     * Initial type name: the armor type name for armor, "bow" for ranged weapons, otherwise the last
     * underscore-separated word of the item id's path, e.g. "sword".
     */
    public static String initialType(Item item) {
        String t;
        if (item instanceof ArmorItem armor) {
            t = armor.m_266204_().m_266355_(); // helmet/chestplate/leggings/boots
        } else if (isRanged(item)) {
            t = "bow";
        } else {
            ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
            String path = id.m_135815_();
            // Keeps the last path segment and then the last word, e.g. "tools/iron_sword" gives
            // "iron_sword", then "sword"; "mythril" stays whole.
            if (path.contains("/")) {
                path = path.substring(path.lastIndexOf('/') + 1);
            }
            if (path.contains("_")) {
                path = path.substring(path.lastIndexOf('_') + 1);
            }
            t = path;
        }
        // Non-alphanumerics are dropped; a path ending in "_" yields an empty string.
        return t.replaceAll("[^a-zA-Z0-9]", "").toLowerCase();
    }
}
