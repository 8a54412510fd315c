// Stand-in for the host (stubs/): does what Forge and an integrated server do for this mod and no more. It reads
// META-INF/mods.toml, finds the mod's annotated classes, constructs the mod, fires the registry and lifecycle events,
// loads the server config from the run folder, starts a world with a server and a client side and one player on
// each, posts the command registration and server start, then reads chat commands from standard input.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class Launcher {
    public final Path runDir;
    public final Level serverLevel = new Level(false), clientLevel = new Level(true);
    public final ServerPlayer player = new ServerPlayer(serverLevel);
    public final Player clientPlayer = new Player(clientLevel);
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final FMLJavaModLoadingContext context;

    public Launcher(Path runDir) throws Exception {
        this.runDir = runDir;
        ClassLoader loader = Launcher.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        List<Config> mods = new TomlParser().parse(modsToml.openStream()).get("mods");
        // Only the first mod in mods.toml is loaded, where Forge loads every mod it lists.
        String modId = mods.get(0).get("modId");
        // Only en_us is read, where the game loads the selected language over it.
        String lang = new String(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json").readAllBytes(), StandardCharsets.UTF_8);
        new Gson().<Map<String, String>>fromJson(lang, Map.class).forEach(Component.LANGUAGE::put);
        Items.f_42517_.getClass(); // registers the vanilla items

        IEventBus modBus = new EventBus();
        context = new FMLJavaModLoadingContext(modBus, modId);
        Class<?> modClass = null;
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // The annotations are looked for in the bytes first, so that no other class (a mixin) is loaded.
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) continue;
                String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()));
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) modClass = type;
                if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        // RegisterEvent is posted for these six registries only, where Forge posts it once for
        // every registry.
        for (ForgeRegistry<?> registry : List.<ForgeRegistry<?>>of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MENU_TYPES,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.PARTICLE_TYPES, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(registry));
        }
        loadConfigs();
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new BuildCreativeModeTabContentsEvent());
        // Only the anvil's screen is registered, where the game registers one for each vanilla
        // menu type.
        MenuScreens.m_96206_(MenuType.f_39964_, AnvilScreen::new);

        serverLevel.mirror = clientLevel;
        Minecraft.m_91087_().f_91074_ = clientPlayer;
        Minecraft.m_91087_().server = player;
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    /** Loads each server config from serverconfig/ in the run folder, created with the defaults and comments. */
    public void loadConfigs() throws Exception {
        // Only SERVER configs are loaded, from serverconfig/ in the run folder; Forge keeps them
        // in the world's serverconfig folder and also loads COMMON and CLIENT configs.
        for (ModConfig config : context.configs) {
            if (config.type() != ModConfig.Type.SERVER) continue;
            Path file = runDir.resolve("serverconfig").resolve(config.getFileName());
            Files.createDirectories(file.getParent());
            CommentedFileConfig data = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().autosave().build();
            data.load();
            config.spec().setConfig(data);
            data.save();
        }
    }

    /** Runs one chat command as the player, the owner of a game with cheats on, and returns the replies, or the dispatcher's error. */
    public String chat(String line) {
        int before = player.messages.size();
        try {
            dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(player, 4));
        } catch (CommandSyntaxException e) {
            return e.getMessage();
        }
        return String.join("\n", player.messages.subList(before, player.messages.size()).stream().map(Component::getString).toList());
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) System.out.println(launcher.chat(line.trim()));
        }
    }
}
