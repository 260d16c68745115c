/*
 * Mod entry point whose constructor loads the config and listens for server start. Once the server
 * has started, an enabled config runs RecipeConverter.install and BlueprintLoader.scan and stores
 * the server for getServerInstance. Then, whatever the config says, title-cased labels for tool,
 * armor and ranged-weapon types are generated and merged into the current Language's translation
 * map by reflection.
 */
package com.evvador.overforge;

import com.evvador.overforge.config.OverForgeConfig;
import com.evvador.overforge.recipe.BlueprintLoader;
import com.evvador.overforge.recipe.RecipeConverter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(OverForgeMod.ID)
public final class OverForgeMod {

    public static final String ID = "overforge";
    public static final Logger LOG = LoggerFactory.getLogger(ID);
    public static final String VERSION = "3.0.1";

    /**
     * Stays null until a server starts with the config enabled, and is never cleared afterwards.
     */
    private static MinecraftServer serverInstance = null;

    public OverForgeMod() {
        // The config is loaded before the listener is added, so onServerStarted reads values that
        // are already loaded.
        OverForgeConfig.load();
        LOG.info("[OverForge] Initializing components...");
        
        MinecraftForge.EVENT_BUS.addListener(OverForgeMod::onServerStarted);
    }

    private static void onServerStarted(ServerStartedEvent event) {
        LOG.info("[OverForge] Running side-safe dynamic language mapping layer...");
        
        MinecraftServer server = event.getServer();

        if (OverForgeConfig.get().enabled()) {
            RecipeConverter.install(server);
            BlueprintLoader.scan(server.m_129894_(), server.m_206579_());
            serverInstance = server;
        }

        try {
            Map<String, String> dynamicTranslations = new HashMap<>();
            
            // Loop through every registered item
            for (Item item : BuiltInRegistries.f_257033_) {
                // Only tools, armor, tridents and ranged weapons get a label
                if (!(item instanceof TieredItem) &&
                    !(item instanceof ArmorItem) &&
                    !(item instanceof TridentItem) &&
                    !(item instanceof ProjectileWeaponItem)) {
                    continue;
                }

                // Only the path is used, so items from different mods with the same path produce
                // one shared key.
                String path = BuiltInRegistries.f_257033_.m_7981_(item).m_135815_();
                String typeIdentifier = "";

                if (item instanceof ArmorItem armorItem) {
                    typeIdentifier = armorItem.m_266204_().m_266355_(); // Extracts "helmet", "chestplate", etc.
                } else if (item instanceof TridentItem || item instanceof ProjectileWeaponItem) {
                    // Tridents and all ranged weapons share the bow label key.
                    typeIdentifier = "bow";
                } else {
                    if (path.contains("_")) {
                        // Takes the text after the last underscore, so examplemod:tin_sword gives
                        // sword, while a path ending in an underscore gives an empty string that
                        // the isEmpty check skips.
                        typeIdentifier = path.substring(path.lastIndexOf("_") + 1); // Extracts "sword", "axe", "spear", etc.
                    } else {
                        typeIdentifier = path; // Fallback for single-word item ids
                    }
                }

                if (!typeIdentifier.isEmpty()) {
                    String translationKey = "tooltype.overgeared." + typeIdentifier;
                    
                    // Title-cases each underscore-separated word, so a type such as great_sword
                    // gets the key tooltype.overgeared.great_sword with the label Great Sword.
                    String friendlyName = typeIdentifier.replace("_", " ");
                    StringBuilder titleBuilder = new StringBuilder();
                    
                    for (String word : friendlyName.split(" ")) {
                        if (!word.isEmpty()) {
                            titleBuilder.append(Character.toUpperCase(word.charAt(0)))
                                        .append(word.substring(1))
                                        .append(" ");
                        }
                    }
                    dynamicTranslations.put(translationKey, titleBuilder.toString().trim());
                    // The exotics entry is written again for each labelled item but stays a single
                    // key, so it is present whenever at least one item got a label.
                    dynamicTranslations.put("tooltype.overgeared.exotics", "Exotic");
                }
            }

            Language currentLanguage = Language.m_128107_();
            boolean injected = false;

            // Locate the translation map by scanning the language's declared fields
            for (Field field : currentLanguage.getClass().getDeclaredFields()) {
                // The first declared Map-typed field whose value is a Map is taken as the
                // translation table; only the runtime class's own fields are searched, not its
                // superclasses.
                if (Map.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    Object mapObject = field.get(currentLanguage);
                    
                    if (mapObject instanceof Map<?, ?> rawMap) {
                        @SuppressWarnings("unchecked")
                        Map<String, String> internalMinecraftMap = (Map<String, String>) rawMap;
                        
                        Map<String, String> combinedMutableMap = new HashMap<>(internalMinecraftMap);
                        for (Map.Entry<String, String> entry : dynamicTranslations.entrySet()) {
                            // putIfAbsent lets existing translations win, so only missing keys
                            // receive generated labels.
                            combinedMutableMap.putIfAbsent(entry.getKey(), entry.getValue());
                        }
                        
                        // The field is replaced with the new HashMap rather than edited in place,
                        // since the current map may be unmodifiable.
                        field.set(currentLanguage, combinedMutableMap);
                        injected = true;
                        break;
                    }
                }
            }

            if (injected) {
                // The logged count includes the exotics entry.
                LOG.info("[OverForge] Successfully mapped {} dynamic blueprint UI labels!", dynamicTranslations.size());
            } else {
                LOG.warn("[OverForge] Could not locate translation map hook layout on this environment side.");
            }

        } catch (Exception e) {
            // Any reflection failure, such as a refused set, is logged, and the server keeps
            // running without the labels.
            LOG.error("[OverForge] Unexpected failure during translation injection: ", e);
        }
    }

    public static MinecraftServer getServerInstance() {
        return serverInstance;
    }
}
