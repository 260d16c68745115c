// Stand-in for Minecraft.
package net.minecraft.world.item;

/**
 * Extends TieredItem directly and takes no tier or attack values, unlike Minecraft's HoeItem,
 * which extends DiggerItem.
 */
public class HoeItem extends TieredItem {
    public HoeItem(Properties properties) {
        super(properties);
    }
}
