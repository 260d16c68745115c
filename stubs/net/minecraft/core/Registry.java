// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

/**
 * Declares only m_7981_, far fewer members than Minecraft's Registry.
 */
public interface Registry<T> extends Iterable<T> {
    ResourceLocation m_7981_(T value);
}
