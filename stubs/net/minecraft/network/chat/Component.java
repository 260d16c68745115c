// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

@FunctionalInterface
public interface Component {
    String getString();

    static Component m_237113_(String text) {
        return () -> text;
    }

    static Component m_237115_(String key) {
        return m_237110_(key);
    }

    /**
     * String.format is used here, while Minecraft parses only %s and %n$s slots itself.
     */
    static Component m_237110_(String key, Object... args) {
        return () -> String.format(Language.m_128107_().m_6834_(key),
                Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
