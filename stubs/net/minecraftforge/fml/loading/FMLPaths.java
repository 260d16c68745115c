// Stand-in for Forge.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Declares only CONFIGDIR, whereas Forge's FMLPaths also names the game, mods and other
 * directories.
 */
public enum FMLPaths {
    CONFIGDIR;

    private Path path;

    public static void loadAbsolutePaths(Path gameDir) throws IOException {
        CONFIGDIR.path = Files.createDirectories(gameDir.resolve("config").toAbsolutePath());
    }

    public Path get() {
        return path;
    }
}
