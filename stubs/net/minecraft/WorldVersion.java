// Stand-in for Minecraft.
package net.minecraft;

import net.minecraft.server.packs.PackType;

public interface WorldVersion {
    int m_264084_(PackType type);
}
