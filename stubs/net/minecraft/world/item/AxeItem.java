// Stand-in for Minecraft.
package net.minecraft.world.item;

/**
 * Extends TieredItem directly and takes no tier or attack values, unlike Minecraft's AxeItem,
 * which extends DiggerItem.
 */
public class AxeItem extends TieredItem {
    public AxeItem(Properties properties) {
        super(properties);
    }
}
