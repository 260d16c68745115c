/*
 * Builds an in-memory client resource pack of item models for the heated items and adds it when
 * Forge asks for pack finders. onAddPackFinders walks HeatedIngotGen.FilteredIngots, so that list
 * must already be filled by HeatedIngotGen.onRegister; if it is empty, a warning is logged and the
 * pack is still added with no files. Each model JSON comes from createItemModelJson and is stored
 * as a string in MemoryPack, which answers lookups, listings and metadata requests from that map
 * alone.
 */
package com.evvador.overforge;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.SharedConstants;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = OverForgeMod.ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class HeatedGenRes {

    public static final String MODID = "overforge";

    @SubscribeEvent
    public static void onAddPackFinders(AddPackFindersEvent event) {
        // Only client resource requests get the pack; server data requests are left alone.
        if (event.getPackType() == PackType.CLIENT_RESOURCES) {

            // Create the in-memory resource pack
            MemoryPack dynamicPack = new MemoryPack("dynamic_item_models");

            if (HeatedIngotGen.FilteredIngots.isEmpty()){
                OverForgeMod.LOG.warn("No FilteredIngots found!");
            }

            // Loop through the source ingots
            for (Item item : HeatedIngotGen.FilteredIngots) {
                // Recreate the ID logic from your RegisterEvent
                ResourceLocation originalKey = ForgeRegistries.ITEMS.getKey(item);
                // Uses the same id rule as HeatedIngotGen: examplemod:tin_ingot becomes
                // heated_tin_ingot, so its model lands at
                // overforge:models/item/heated_tin_ingot.json and matches the item
                // overforge:heated_tin_ingot.
                String itemId = "heated_" + originalKey.m_135815_(); 

                // Build the resource path: overforge:models/item/heated_<ingot>.json
                ResourceLocation itemModelLocation = new ResourceLocation(MODID, "models/item/" + itemId + ".json");

                // This is a standard Item/generated JSON structure
                String texturePath = "overgeared:item/heated_silver_ingot";
                
                // Every model gets the same fixed layer0 texture, whichever ingot it was generated
                // for.
                dynamicPack.putJson(itemModelLocation, createItemModelJson(texturePath));
            }

            // Inject the pack into the game
            Pack pack = Pack.m_245429_(
                    "dynamic_item_models",
                    Component.m_237113_("Dynamic Item Models Pack"),
                    true,
                    (id) -> dynamicPack,
                    PackType.CLIENT_RESOURCES,
                        Pack.Position.TOP,
                    PackSource.f_10528_
            );

            // The Pack factory ignores the id it is given and returns the single dynamicPack built
            // above, and this source hands that one Pack to each consumer the repository supplies.
            event.addRepositorySource(packConsumer -> packConsumer.accept(pack));
        }
    }

    /**
     * Produces JSON such as
     * {"parent":"minecraft:item/generated","textures":{"layer0":"<texture>"}}, which draws the
     * item from one texture layer.
     */
    private static JsonObject createItemModelJson(String textureLocation) {
        JsonObject model = new JsonObject();
        model.addProperty("parent", "minecraft:item/generated");

        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", textureLocation);
        model.add("textures", textures);

        return model;
    }

    public static class MemoryPack implements PackResources {
        private final String packId;
        /**
         * Keys are full locations including the models/item/ prefix and the .json suffix, and a
         * second put for the same key replaces the earlier JSON.
         */
        private final Map<ResourceLocation, String> virtualFiles = new HashMap<>();

        public MemoryPack(String packId) {
            this.packId = packId;
        }

        public void putJson(ResourceLocation location, JsonObject json) {
            virtualFiles.put(location, json.toString());
        }

        @Nullable
        @Override
        public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
            // Returns a supplier that opens a fresh UTF-8 stream on each call, or null when
            // nothing is stored at that exact location; the pack type is not checked here.
            String content = virtualFiles.get(location);
            if (content != null) {
                return () -> new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
            }
            return null;
        }

        @Override
        public void m_8031_(PackType type, String namespace, String path, ResourceOutput output) {
            if (type != PackType.CLIENT_RESOURCES) return;
            for (Map.Entry<ResourceLocation, String> entry : virtualFiles.entrySet()) {
                ResourceLocation loc = entry.getKey();
                // Matches on the exact namespace and a plain string prefix of the path, so the
                // path models/item lists every stored model, in HashMap order.
                if (loc.m_135827_().equals(namespace) && loc.m_135815_().startsWith(path)) {
                    output.accept(loc, () -> new ByteArrayInputStream(entry.getValue().getBytes(StandardCharsets.UTF_8)));
                }
            }
        }

        @Override
        public Set<String> m_5698_(PackType type) {
            // Returns the same two namespaces for any pack type, whatever has been stored.
            return Set.of("overforge", "overgeared");
        }

        @Nullable
        @Override
        public <T> T m_5550_(MetadataSectionSerializer<T> serializer) {
            // Only the section named pack is answered, with pack_format computed through
            // SharedConstants for CLIENT_RESOURCES plus a description; any other section gets
            // null.
            if (serializer.m_7991_().equals("pack")) {
                JsonObject packMeta = new JsonObject();
                packMeta.addProperty("pack_format",
                        SharedConstants.m_183709_().m_264084_(PackType.CLIENT_RESOURCES));
                packMeta.addProperty("description", "Dynamic Memory Pack for Item Textures");
                return serializer.m_6322_(packMeta);
            }
            return null;
        }

        @Override
        public String m_5542_() {
            return packId;
        }

        @Nullable
        @Override
        public IoSupplier<InputStream> m_8017_(String... paths) {
            // No root-level files are served; every request returns null.
            return null;
        }

        @Override
        public void close() {
        }
    }
}
