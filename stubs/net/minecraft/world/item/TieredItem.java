// Stand-in for Minecraft.
package net.minecraft.world.item;

public class TieredItem extends Item {
    /**
     * Takes no Tier, unlike Minecraft's TieredItem, whose constructor needs one.
     */
    public TieredItem(Properties properties) {
        super(properties);
    }
}
