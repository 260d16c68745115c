// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.Locale;

public class ArmorItem extends Item {
    private final Type type;

    /**
     * Takes no armor material, unlike Minecraft's ArmorItem, whose constructor also needs an
     * ArmorMaterial.
     */
    public ArmorItem(Type type, Properties properties) {
        super(properties);
        this.type = type;
    }

    public Type m_266204_() {
        return type;
    }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS;

        public String m_266355_() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
