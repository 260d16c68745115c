// The start: another mod's content, the game run once on the client with the mod, each job's result printed.
package host;

import com.evvador.overforge.HeatedIngotGen;
import com.evvador.overforge.OverForgeMod;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public final class Example {
    public static void main(String[] args) throws Exception {
        Item.Properties properties = new Item.Properties();
        Item tin = new Item(properties);
        Item stick = new Item(properties);
        Item sword = new SwordItem(properties);
        Item helmet = new ArmorItem(ArmorItem.Type.HELMET, properties);
        Item bow = new ProjectileWeaponItem(properties) {
        };
        Item block = new Item(properties);
        Map<String, Item> items = Map.of("mymod:tin_ingot", tin, "mymod:tin_sword", sword, "mymod:tin_helmet", helmet,
                "mymod:tin_bow", bow, "mymod:tin_block", block, "minecraft:iron_ingot", new Item(properties),
                "minecraft:stick", stick);
        List<Recipe<?>> recipes = List.of(Game.shaped("mymod:tin_sword", 1, sword, tin, tin, stick),
                Game.shaped("mymod:tin_helmet", 3, helmet, tin, tin, tin, tin, null, tin),
                Game.shaped("mymod:tin_bow", 2, bow, stick, tin, stick, tin),
                Game.shaped("mymod:tin_block", 2, block, tin, tin, tin, tin));
        Game game = new Game(Path.of("target", "game"));
        game.run(OverForgeMod.class, items, recipes);

        System.out.println("== Config: " + Files.readString(FMLPaths.CONFIGDIR.get().resolve("overforge.json")));
        Item heated = HeatedIngotGen.heatedItems().get(0);
        System.out.println("== Heated items: " + HeatedIngotGen.heatedItems().stream()
                .map(item -> name(item.m_7968_()) + " \"" + item.m_7626_(item.m_7968_()).getString() + "\"").toList());
        ResourceLocation model = new ResourceLocation(OverForgeMod.ID, "models/item/heated_tin_ingot.json");
        try (InputStream in = game.packs.get(0).m_10445_().m_214146_(PackType.CLIENT_RESOURCES, model).get()) {
            System.out.println("== Pack model " + model + ": " + new String(in.readAllBytes()));
        }
        ItemColor tint = game.itemColors.get(heated);
        System.out.printf("== Tint: layer 0 %08X, layer 1 %08X%n", tint.m_92671_(heated.m_7968_(), 0), tint.m_92671_(heated.m_7968_(), 1));
        for (BlastingRecipe recipe : game.clientRecipes.m_44013_(RecipeType.f_44109_)) {
            System.out.println("== Client blasting " + describe(recipe) + ", group " + recipe.m_6076_() + ", "
                    + recipe.m_43750_() + " xp, " + recipe.m_43753_() + " ticks");
        }
        for (Recipe<?> recipe : game.server.m_129894_().m_44013_(RecipeType.f_44107_)) {
            System.out.println("== Server crafting " + describe(recipe));
        }
        System.out.println("== Labels: " + Stream.of("sword", "helmet", "bow", "exotics")
                .map(type -> type + " " + Language.m_128107_().m_6834_("tooltype.overgeared." + type)).toList()
                + "; getServerInstance() is the server: " + (OverForgeMod.getServerInstance() == game.server));
        for (int level : new int[] {2, 0}) {
            game.command("overforge scan", level, message -> System.out.println("== /overforge scan at level " + level + ": " + message.getString()));
        }
    }

    private static String describe(Recipe<?> recipe) {
        return recipe.m_6423_() + ": " + recipe.m_7527_().stream()
                .map(ingredient -> ingredient.m_43908_().length == 0 ? "-" : name(ingredient.m_43908_()[0]))
                .collect(Collectors.joining(" ", "[", "] -> ")) + name(recipe.m_8043_(null));
    }

    private static String name(ItemStack stack) {
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
    }
}
