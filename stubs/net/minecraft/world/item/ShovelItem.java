// Stand-in for Minecraft.
package net.minecraft.world.item;

/**
 * Extends TieredItem directly and takes no tier or attack values, unlike Minecraft's ShovelItem,
 * which extends DiggerItem.
 */
public class ShovelItem extends TieredItem {
    public ShovelItem(Properties properties) {
        super(properties);
    }
}
