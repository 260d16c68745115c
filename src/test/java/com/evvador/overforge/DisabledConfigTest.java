/*
 * Starts a game whose overforge.json sets enabled to false, then checks that the blade recipe
 * keeps its tin ingot, that no server instance is kept and that tool type labels still translate.
 * It also checks that a malformed config file loads as the defaults and is not rewritten.
 */
package com.evvador.overforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvador.overforge.config.OverForgeConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.locale.Language;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DisabledConfigTest {

    @BeforeAll
    static void run() throws Exception {
        // Stored in GameTest.game because GameTest.ingredients reads the server from that field.
        GameTest.game = GameTest.start("disabled", "{\"enabled\": false}");
    }

    @Test
    void disabledSkipsConversionButKeepsLabels() {
        assertEquals(List.of(GameTest.TIN, GameTest.IRON), GameTest.ingredients("blade"));
        assertNull(OverForgeMod.getServerInstance());
        assertEquals("Helmet", Language.m_128107_().m_6834_("tooltype.overgeared.helmet"));
    }

    @Test
    void malformedConfigGivesDefaultsAndStays() throws Exception {
        Path file = FMLPaths.CONFIGDIR.get().resolve("overforge.json");
        Files.writeString(file, "{oops");
        // The text cannot be parsed, so load() falls back to the defaults, where enabled is true,
        // and leaves the file as written.
        OverForgeConfig.load();
        assertTrue(OverForgeConfig.get().enabled());
        assertEquals("{oops", Files.readString(file));
    }
}
