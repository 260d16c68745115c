// Stand-in for Minecraft.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonObject;

import java.io.IOException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public class Pack {
    private static final MetadataSectionSerializer<JsonObject> PACK_SECTION = new MetadataSectionSerializer<>() {
        public String m_7991_() {
            return "pack";
        }

        public JsonObject m_6322_(JsonObject json) {
            return json;
        }
    };

    private final String id;
    private final ResourcesSupplier resources;

    private Pack(String id, ResourcesSupplier resources) {
        this.id = id;
        this.resources = resources;
    }

    /** Opens the pack to read its "pack" metadata; a pack without it is not made. */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources,
                                 PackType type, Position position, PackSource source) {
        // Title, required, type, position and source are ignored here, while Minecraft stores them
        // on the pack.
        try (PackResources pack = resources.open(id)) {
            JsonObject meta = pack.m_5550_(PACK_SECTION);
            return meta == null ? null : new Pack(id, resources);
        } catch (IOException e) {
            return null;
        }
    }

    public PackResources m_10445_() {
        return resources.open(id);
    }

    public enum Position {
        TOP, BOTTOM
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources open(String id);
    }
}
