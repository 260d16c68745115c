// Stand-in for Minecraft.
package net.minecraft.locale;

import java.util.Map;

/** The translations live in one declared Map field, as in the game's client language. */
public class Language {
    private static Language instance = new Language(Map.of());

    private Map<String, String> storage;

    public Language(Map<String, String> storage) {
        this.storage = storage;
    }

    public static Language m_128107_() {
        return instance;
    }

    public static void m_128114_(Language language) {
        instance = language;
    }

    public String m_6834_(String key) {
        return storage.getOrDefault(key, key);
    }
}
