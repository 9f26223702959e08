// Stand-in for NeoForge 21.1 (FML): loads each mod found on the classpath as FML does, and the
// launcher main of the stand-in game (client, server or data).
package net.neoforged.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.minecraft.data.DataGenerator;

public class ModLoader {
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static Dist dist;

    public static List<ModContainer> getMods() { return MODS; }

    public static Dist getDist() { return dist; }

    /** Finds, constructs and sets up every mod, then loads its configs of the given type from configDir. */
    public static List<ModContainer> load(Dist runDist, Path gameDir) throws Exception {
        dist = runDist;
        List.of(Items.AIR, MobEffects.POISON, EntityType.ZOMBIE); // the game's own content first
        Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
        while (tomls.hasMoreElements()) {
            URL toml = tomls.nextElement();
            Config mods = new TomlParser().parse(toml);
            Path root = root(toml);
            for (Config mod : mods.<List<Config>>get("mods")) {
                loadMod(mod.get("modId"), root);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY.holders().stream().map(holder -> holder.value()).toList()) {
            MODS.forEach(mod -> mod.getEventBus().post(new net.neoforged.neoforge.registries.RegisterEvent(registry)));
        }
        if (dist.isClient()) loadConfigs(ModConfig.Type.CLIENT, gameDir.resolve("config"));
        MODS.forEach(mod -> mod.getEventBus().post(new FMLCommonSetupEvent()));
        if (dist.isClient()) {
            Minecraft minecraft = new Minecraft();
            MODS.forEach(mod -> mod.getEventBus().post(new RegisterParticleProvidersEvent(minecraft.particleEngine)));
        }
        return MODS;
    }

    private static Path root(URL toml) throws IOException {
        URI uri = URI.create(toml.toString().replace("META-INF/neoforge.mods.toml", ""));
        if (uri.getScheme().equals("jar")) {
            return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
        }
        return Path.of(uri);
    }

    private static void loadMod(String modId, Path root) throws Exception {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId, modBus);
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = type;
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                }
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId);
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        MODS.add(container);
    }

    /** Loads every config of this type from its file in the folder, as NeoForge does. */
    public static void loadConfigs(ModConfig.Type type, Path folder) throws IOException {
        for (ModContainer mod : MODS) {
            for (ModConfig config : mod.getConfigs()) {
                if (config.type() == type) config.spec().load(folder.resolve(config.getFileName()));
            }
        }
    }

    /** Posts GatherDataEvent on each mod's bus; the generator holds the providers that the mods added. */
    public static DataGenerator gatherData(Path output) {
        DataGenerator generator = new DataGenerator(output);
        MODS.forEach(mod -> mod.getEventBus().post(new GatherDataEvent(mod, generator)));
        return generator;
    }

    /** client, server or data: loads the mod, prints what it registered and its configs, and exits. */
    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "client";
        Path gameDir = Path.of("run");
        load(mode.equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT, gameDir);
        if (mode.equals("data")) {
            Path output = Path.of("src/generated/resources");
            gatherData(output).run();
            System.out.println("Data generated under " + output);
            return;
        }
        Path worldFolder = gameDir.resolve(dist.isClient() ? "saves/world" : "world");
        MinecraftServer server = new MinecraftServer(worldFolder);
        List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRY.holders().stream().<Registry<?>>map(holder -> holder.value()).toList());
        registries.addAll(server.registryAccess().registries());
        for (Registry<?> registry : registries) {
            for (ModContainer mod : MODS) {
                registry.holders().stream().filter(holder -> holder.key().location().getNamespace().equals(mod.getModId()))
                        .forEach(holder -> System.out.println(registry.key().location() + ": " + holder.key().location()));
            }
        }
        for (ModContainer mod : MODS) {
            for (ModConfig config : mod.getConfigs()) {
                if (config.type() == ModConfig.Type.CLIENT && !dist.isClient()) continue;
                Path folder = config.type() == ModConfig.Type.CLIENT ? gameDir.resolve("config") : worldFolder.resolve("serverconfig");
                System.out.println(config.type() + " config " + folder.resolve(config.getFileName()) + ":");
                for (ModConfigSpec.ConfigValue<?> value : config.spec().getValues()) {
                    System.out.println("  " + String.join(".", value.getPath()) + " = " + value.get());
                }
            }
        }
    }
}
