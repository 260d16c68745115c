/*
 * Runs one game with OverForgeMod on items and shaped recipes registered under testmod and
 * minecraft ids, then checks each stage the mod reaches. These stages are the default config file,
 * the heated item and its name, the pack's model, the tint, the client blasting recipe, the
 * converted server recipes, the tool type labels and the scan command. start is shared with
 * DisabledConfigTest, which passes its own config text. Both classes keep their game in the one
 * static game field that ingredients reads.
 */
package com.evvador.overforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evvador.overforge.recipe.EquipmentInfo;

import host.Game;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game run once on the client with the mod, on content that this test registers. */
class GameTest {
    /**
     * Registered by start as testmod:tin_ingot; IRON is minecraft:iron_ingot, and searchIngots
     * returns only TIN.
     */
    static final Item TIN = new Item(new Item.Properties());
    static final Item IRON = new Item(new Item.Properties());
    static final Item HELMET = new ArmorItem(ArmorItem.Type.HELMET, new Item.Properties());
    static final Item TRIDENT = new TridentItem(new Item.Properties());
    /**
     * Its id path tools/tin_knife gives the tool type knife.
     */
    static final Item KNIFE = new SwordItem(new Item.Properties());
    static final Item BLOCK = new Item(new Item.Properties());
    /**
     * Its id path blade_ gives an empty tool type, which scan files under exotics.
     */
    static final Item BLADE = new SwordItem(new Item.Properties());
    static Game game;
    /**
     * Looked up once after start, by the path heated_ plus the source ingot's path tin_ingot.
     */
    static Item heated;

    /** config: the text of overforge.json, or null for none. */
    static Game start(String name, String config) throws Exception {
        Path dir = Path.of("target", name);
        // Deleted before the game directory is set, so a null config leaves no file and load()
        // writes the default one.
        Files.deleteIfExists(dir.resolve("config/overforge.json"));
        Game started = new Game(dir);
        if (config != null) {
            // Written only after the Game constructor, because FMLPaths points into dir only once
            // loadAbsolutePaths has run.
            Files.writeString(FMLPaths.CONFIGDIR.get().resolve("overforge.json"), config);
        }
        // The heated_gold_ingot and tin_nugget entries are registered too, yet
        // onlyModIngotsGetANamedHeatedItem expects searchIngots to return TIN alone.
        started.run(OverForgeMod.class, Map.of("testmod:tin_ingot", TIN, "minecraft:iron_ingot", IRON,
                "testmod:heated_gold_ingot", new Item(new Item.Properties()), "testmod:tin_nugget", new Item(new Item.Properties()),
                "testmod:tin_helmet", HELMET, "testmod:trident", TRIDENT, "testmod:tools/tin_knife", KNIFE,
                "testmod:blade_", BLADE, "testmod:tin_block", BLOCK), recipes());
        return started;
    }

    /** The block makes no equipment, the helmet uses no source ingot. */
    static List<Recipe<?>> recipes() {
        // With width 2 and two items, blade and block are each one row of two; helmet, trident and
        // knife are 1 by 1.
        return List.of(Game.shaped("testmod:blade", 2, BLADE, TIN, IRON), Game.shaped("testmod:helmet", 1, HELMET, IRON),
                Game.shaped("testmod:trident", 1, TRIDENT, TIN), Game.shaped("testmod:knife", 1, KNIFE, TIN),
                Game.shaped("testmod:block", 2, BLOCK, TIN, TIN));
    }

    /** The first item of each ingredient of a server recipe. */
    static List<Item> ingredients(String path) {
        List<Item> items = new ArrayList<>();
        // An id that matches no recipe gives an empty list. Each ingredient must have at least one
        // item, since index 0 of an empty item array would throw.
        for (Recipe<?> recipe : game.server.m_129894_().m_44051_()) {
            if (recipe.m_6423_().equals(new ResourceLocation("testmod", path))) {
                recipe.m_7527_().forEach(ingredient -> items.add(ingredient.m_43908_()[0].m_41720_()));
            }
        }
        return items;
    }

    @BeforeAll
    static void run() throws Exception {
        game = start("game", null);
        heated = ForgeRegistries.ITEMS.getValue(new ResourceLocation("overforge", "heated_tin_ingot"));
    }

    @Test
    void loadWritesTheDefaultConfig() throws Exception {
        // Exactly the text load() writes when the file is missing.
        assertEquals("{\"enabled\": true}", Files.readString(FMLPaths.CONFIGDIR.get().resolve("overforge.json")));
    }

    @Test
    void onlyModIngotsGetANamedHeatedItem() {
        assertEquals("Heated Tin Ingot", heated.m_7626_(heated.m_7968_()).getString());
        assertEquals(List.of(TIN), HeatedIngotGen.searchIngots());
    }

    @Test
    void modelPackListsAndServesTheModel() throws Exception {
        ResourceLocation model = new ResourceLocation("overforge", "models/item/heated_tin_ingot.json");
        List<ResourceLocation> listed = new ArrayList<>();
        // The listing collects one model id, the tin ingot's heated model.
        game.packs.get(0).m_10445_().m_8031_(PackType.CLIENT_RESOURCES, "overforge", "models", (id, in) -> listed.add(id));
        assertEquals(List.of(model), listed);
        try (InputStream in = game.packs.get(0).m_10445_().m_214146_(PackType.CLIENT_RESOURCES, model).get()) {
            assertEquals("{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":\"overgeared:item/heated_silver_ingot\"}}",
                    new String(in.readAllBytes()));
        }
    }

    @Test
    void layerZeroIsTinted() {
        // Only layer 0 gets a color; layer 1 is opaque white, which leaves that layer's texture as
        // it is.
        assertEquals(0xFFFFBF2A, game.itemColors.get(heated).m_92671_(heated.m_7968_(), 0));
        assertEquals(0xFFFFFFFF, game.itemColors.get(heated).m_92671_(heated.m_7968_(), 1));
    }

    @Test
    void clientBlastsTheIngotIntoItsHeatedItem() {
        // clientRecipes is copied from the server at the end of run, so this blasting recipe comes
        // from the server's recipes.
        BlastingRecipe recipe = game.clientRecipes.m_44013_(RecipeType.f_44109_).get(0);
        assertEquals("overforge:dynamic_blasting_tin_ingot dynamic_ores 2.0 100",
                recipe.m_6423_() + " " + recipe.m_6076_() + " " + recipe.m_43750_() + " " + recipe.m_43753_());
        assertEquals(List.of(TIN, heated), List.of(recipe.m_7527_().get(0).m_43908_()[0].m_41720_(), recipe.result().m_41720_()));
    }

    @Test
    void reloadConvertsOnlyEquipmentRecipesThatUseASourceIngot() {
        // The blade's TIN becomes heated and its IRON stays, and the trident's TIN becomes heated.
        // The helmet uses only IRON, which is no source ingot, and the block's result is no
        // equipment, so both stay unchanged.
        assertEquals(List.of(List.of(heated, IRON), List.of(heated), List.of(IRON), List.of(TIN, TIN)),
                Stream.of("blade", "trident", "helmet", "block").map(GameTest::ingredients).toList());
        // Installed at the reload and again at server start; only the blasting recipe is added.
        assertEquals(recipes().size() + 1, game.server.m_129894_().m_44051_().size());
    }

    @Test
    void serverStartAddsLabelsButKeepsTranslations() {
        assertEquals(List.of("Blade", "Helmet", "Bow", "Exotic"), Stream.of("knife", "helmet", "bow", "exotics")
                .map(type -> Language.m_128107_().m_6834_("tooltype.overgeared." + type)).toList());
        // The same object that run passed in ServerStartedEvent.
        assertSame(game.server, OverForgeMod.getServerInstance());
    }

    @Test
    void initialTypeFollowsArmorRangedAndPathRules() {
        // The helmet is armor and maps to helmet, and the trident maps to bow. The other two types
        // come from the id paths tools/tin_knife and blade_.
        assertEquals(List.of("helmet", "bow", "knife", ""), Stream.of(HELMET, TRIDENT, KNIFE, BLADE)
                .map(EquipmentInfo::initialType).toList());
    }

    @Test
    void scanCommandAnswersOperatorsOnly() {
        List<String> told = new ArrayList<>();
        // Level 2 passes the command's requirement and gets the report. Level 1 fails it, so
        // Game.command sends the syntax error text instead.
        game.command("overforge scan", 2, message -> told.add("op: " + message.getString()));
        game.command("overforge scan", 1, message -> told.add("player: " + message.getString()));
        // The scan groups recipes in a TreeMap, so the types are listed alphabetically: bow
        // (trident), exotics (blade), helmet and knife.
        assertEquals(List.of("op: Found 4 blueprint recipes: bow 1, exotics 1, helmet 1, knife 1",
                "player: Unknown or incomplete command"), told);
    }
}
