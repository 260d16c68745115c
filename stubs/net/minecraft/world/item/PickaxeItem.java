// Stand-in for Minecraft.
package net.minecraft.world.item;

/**
 * Extends TieredItem directly and takes no tier or attack values, unlike Minecraft's PickaxeItem,
 * which extends DiggerItem.
 */
public class PickaxeItem extends TieredItem {
    public PickaxeItem(Properties properties) {
        super(properties);
    }
}
