package com.evvador.overforge.config;

import com.evvador.overforge.OverForgeMod;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Settings read from config/overforge.json; a missing file is written with the defaults.
 */
public record OverForgeConfig(boolean enabled) {

    private static final OverForgeConfig DEFAULTS = new OverForgeConfig(true);

    private static OverForgeConfig current = DEFAULTS;

    public static void load() {
        Path file = FMLPaths.CONFIGDIR.get().resolve("overforge.json");
        try {
            if (Files.notExists(file)) {
                Files.writeString(file, "{\"enabled\": true}");
            }
            OverForgeConfig read = new Gson().fromJson(Files.readString(file), OverForgeConfig.class);
            current = read != null ? read : DEFAULTS;
        } catch (IOException | JsonParseException e) {
            // An unreadable file is left as it is; the defaults are used until it is fixed.
            OverForgeMod.LOG.warn("[OverForge] Could not read {}, using defaults: {}", file, e.toString());
            current = DEFAULTS;
        }
    }

    /** The values the last load() read. */
    public static OverForgeConfig get() {
        return current;
    }
}
