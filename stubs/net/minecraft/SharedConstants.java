// Stand-in for Minecraft.
package net.minecraft;

public class SharedConstants {
    /** 1.20.1 reads pack format 15 for resource and data packs alike. */
    public static WorldVersion m_183709_() {
        return type -> 15;
    }
}
