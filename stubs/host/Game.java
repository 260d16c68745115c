// Stand-in loader, not Forge's code: plays Forge for one mod and posts the events in the game's order.
package host;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;

/** One game on the client dist: its integrated server, and the client's packs, item colors and recipes. */
public final class Game {
    public final IEventBus modBus = BusBuilder.builder().build();
    private final ReloadableServerResources resources = new ReloadableServerResources();
    public final MinecraftServer server = new MinecraftServer(resources, new RegistryAccess() {
    });
    public final List<Pack> packs = new ArrayList<>();
    public final Map<Item, ItemColor> itemColors = new HashMap<>();
    public final RecipeManager clientRecipes = new RecipeManager();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public Game(Path gameDir) throws IOException {
        FMLPaths.loadAbsolutePaths(gameDir);
    }

    /** Starts the game once with the mod; another mod brings items (by "namespace:path") and recipes. */
    public void run(Class<?> mod, Map<String, Item> items, List<Recipe<?>> recipes) throws Exception {
        modBus.addListener(EventPriority.HIGH, false, RegisterEvent.class, event -> new TreeMap<>(items)
                .forEach((id, item) -> event.register(Registries.f_256913_, new ResourceLocation(id), () -> item)));
        mod.getConstructor().newInstance();
        subscribe(mod);
        // Only the item registry's RegisterEvent is posted, unlike Forge, which posts one for
        // every registry.
        modBus.post(new RegisterEvent(Registries.f_256913_, ForgeRegistries.ITEMS));
        Language.m_128114_(new Language(translations()));
        for (PackType type : PackType.values()) {
            modBus.post(new AddPackFindersEvent(type, source -> source.m_7686_(packs::add)));
        }
        modBus.post(new RegisterColorHandlersEvent.Item(itemColors));
        // No setup events such as FMLCommonSetupEvent or ServerStartingEvent are posted, unlike
        // Forge.
        reload(recipes);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        // The client gets the server's recipes, as over the network.
        clientRecipes.m_44024_(server.m_129894_().m_44051_());
        MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(clientRecipes));
    }

    /** A data reload: the data pack's recipes, then every listener's prepare, then every apply. */
    private void reload(List<Recipe<?>> recipes) {
        server.m_129894_().m_44024_(recipes);
        List<PreparableReloadListener> listeners = MinecraftForge.EVENT_BUS.post(
                new AddReloadListenerEvent(resources, server.m_206579_())).getListeners();
        CompletableFuture<Void> allPrepared = new CompletableFuture<>();
        AtomicInteger preparing = new AtomicInteger(listeners.size());
        PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
            public <T> CompletableFuture<T> m_6769_(T prepared) {
                if (preparing.decrementAndGet() == 0) {
                    allPrepared.complete(null);
                }
                return allPrepared.thenApply(done -> prepared);
            }
        };
        Executor now = Runnable::run;
        // Listeners get null for the resource manager and both profilers and run on the calling
        // thread; the game passes real ones along with its background and main executors.
        CompletableFuture.allOf(listeners.stream().map(listener -> listener.m_5540_(barrier, null, null, null, now, now))
                .toArray(CompletableFuture[]::new)).join();
    }

    /** A shaped recipe of a data pack, its ingredients row by row; a null item is an empty slot. */
    public static ShapedRecipe shaped(String id, int width, Item result, Item... pattern) {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        for (Item item : pattern) {
            ingredients.add(item == null ? Ingredient.m_43929_() : Ingredient.m_43929_(item));
        }
        return new ShapedRecipe(new ResourceLocation(id), "", CraftingBookCategory.EQUIPMENT, width,
                pattern.length / width, ingredients, new ItemStack(result));
    }

    /** Runs a command for a sender of that permission level; what it is told goes to output. */
    public void command(String input, int permissionLevel, Consumer<Component> output) {
        CommandSourceStack source = new CommandSourceStack(output, permissionLevel, server);
        try {
            commands.execute(input, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        }
    }

    /** en_us of every namespace that has items. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> translations() throws IOException {
        Map<String, String> all = new HashMap<>();
        for (String namespace : ForgeRegistries.ITEMS.getValues().stream()
                .map(item -> ForgeRegistries.ITEMS.getKey(item).m_135827_()).distinct().toList()) {
            InputStream in = Game.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    all.putAll(new Gson().fromJson(reader, Map.class));
                }
            }
        }
        return all;
    }

    /** Registers the static @SubscribeEvent methods of the mod's @Mod.EventBusSubscriber classes. */
    @SuppressWarnings("unchecked")
    private void subscribe(Class<?> mod) throws Exception {
        // Subscribers are found by walking the mod's class folder, and the annotation's modid is
        // ignored; Forge reads its mod scan data and registers only the subscribers of the
        // matching mod.
        Path root = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root.resolve(mod.getPackageName().replace('.', '/')))) {
            classes = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, mod.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS;
            for (Method method : type.getMethods()) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                if (subscribe != null && Modifier.isStatic(method.getModifiers())) {
                    bus.addListener(EventPriority.valueOf(subscribe.priority().name()), subscribe.receiveCanceled(),
                            (Class<Event>) method.getParameterTypes()[0], event -> {
                                try {
                                    method.invoke(null, event);
                                } catch (ReflectiveOperationException e) {
                                    throw new IllegalStateException(e);
                                }
                            });
                }
            }
        }
    }
}
