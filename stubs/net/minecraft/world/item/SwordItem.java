// Stand-in for Minecraft.
package net.minecraft.world.item;

/**
 * Takes no tier, damage or attack speed, unlike Minecraft's SwordItem constructor.
 */
public class SwordItem extends TieredItem {
    public SwordItem(Properties properties) {
        super(properties);
    }
}
