package com.evvador.overforge.recipe;

import java.util.OptionalDouble;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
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
import net.minecraft.world.item.component.ItemAttributeModifiers;

/** Generic (mod-agnostic) detection of equipment via vanilla item data/classes. */
public final class EquipmentInfo {

    /**
     * Order matters: modifier() returns the first matching entry, checking these slots in this
     * order for each entry.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    private EquipmentInfo() {
    }

    public static boolean isRanged(Item item) {
        return item instanceof ProjectileWeaponItem || item instanceof TridentItem;
    }

    /** Amount of the first modifier of an attribute that applies to any of the given slots. */
    private static OptionalDouble modifier(Item item, Holder<Attribute> attribute, EquipmentSlot... slots) {
        // Items without the attribute-modifiers component are treated as having no modifiers, so
        // the result is empty.
        ItemAttributeModifiers mods = item.components()
                .getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        // Only the first matching entry counts; its raw amount is returned whatever its operation,
        // and later entries for the same attribute are ignored.
        for (ItemAttributeModifiers.Entry entry : mods.modifiers()) {
            if (!entry.attribute().equals(attribute)) {
                continue;
            }
            for (EquipmentSlot slot : slots) {
                if (entry.slot().test(slot)) {
                    return OptionalDouble.of(entry.modifier().amount());
                }
            }
        }
        return OptionalDouble.empty();
    }

    /** Armor value provided by an item (any of the armor slots). */
    public static OptionalDouble armorValue(Item item) {
        return modifier(item, Attributes.ARMOR, ARMOR_SLOTS);
    }

    /** Attack damage provided by an item (mainhand), works for any mod's weapons. */
    public static OptionalDouble attackDamage(Item item) {
        return modifier(item, Attributes.ATTACK_DAMAGE, EquipmentSlot.MAINHAND);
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
            t = armor.getType().getName(); // helmet/chestplate/leggings/boots
        } else if (isRanged(item)) {
            t = "bow";
        } else {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            String path = id.getPath();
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
