// Stand-in for NeoForge 21.1 (FML): loads the mods on the classpath as FML does; its main is the stand-in game's launcher.
package net.neoforged.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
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
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	private static final List<ModContainer> MODS = new ArrayList<>();

	public static List<ModContainer> load(Dist dist, Path gameDir) throws Exception {
		FMLEnvironment.dist = dist;
		List.of(Items.AIR, MobEffects.POISON, EntityType.ZOMBIE);
		for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			Path root = Path.of(URI.create(toml.toString().replace("META-INF/neoforge.mods.toml", "")));
			for (Config mod : new TomlParser().parse(toml).<List<Config>>get("mods")) loadMod(mod.get("modId"), root, dist);
		}
		for (Registry<?> registry : registries()) MODS.forEach(mod -> mod.getEventBus().post(new RegisterEvent(registry)));
		// Only CLIENT configs are read at startup, and only on the client, where FML also loads
		// COMMON and STARTUP configs at launch.
		if (dist.isClient()) loadConfigs(ModConfig.Type.CLIENT, gameDir.resolve("config"));
		MODS.forEach(mod -> mod.getEventBus().post(new FMLCommonSetupEvent()));
		if (dist.isClient()) {
			Minecraft minecraft = new Minecraft();
			MODS.forEach(mod -> mod.getEventBus().post(new RegisterParticleProvidersEvent(minecraft.particleEngine)));
		}
		return MODS;
	}

	private static void loadMod(String modId, Path root, Dist dist) throws Exception {
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		Class<?> modClass = null;
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
				Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(modId)) modClass = type;
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				// A subscriber left with the empty default modid is skipped, where FML assigns it
				// to the mod in the same file.
				if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
				}
			}
		}
		ModContainer container = new ModContainer(modId, modBus);
		// Needs exactly an (IEventBus, ModContainer) constructor, where FML also accepts other
		// mixes of bus, container and Dist.
		modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
		MODS.add(container);
	}

	private static List<Registry<?>> registries() {
		return BuiltInRegistries.REGISTRY.holders().stream().<Registry<?>>map(holder -> holder.value()).toList();
	}

	public static void loadConfigs(ModConfig.Type type, Path folder) throws IOException {
		for (ModContainer mod : MODS) {
			for (ModConfig config : mod.getConfigs()) {
				if (config.type() == type) config.spec().load(folder.resolve(config.getFileName()));
			}
		}
	}

	public static DataGenerator gatherData(Path output) {
		DataGenerator generator = new DataGenerator(output);
		MODS.forEach(mod -> mod.getEventBus().post(new GatherDataEvent(mod, generator)));
		return generator;
	}

	/** client, server or data: loads the mods from run/, prints what they registered and their configs, or generates their data. */
	public static void main(String[] args) throws Exception {
		Dist dist = args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
		Path gameDir = Path.of("run");
		load(dist, gameDir);
		if (args.length > 0 && args[0].equals("data")) {
			gatherData(Path.of("src/generated/resources")).run();
			return;
		}
		Path worldFolder = gameDir.resolve(dist.isClient() ? "saves/world" : "world");
		List<Registry<?>> registries = new ArrayList<>(registries());
		registries.addAll(new MinecraftServer(worldFolder).registryAccess().registries());
		for (ModContainer mod : MODS) {
			for (Registry<?> registry : registries) {
				registry.holders().stream().filter(holder -> holder.key().location().getNamespace().equals(mod.getModId()))
						.forEach(holder -> System.out.println(registry.key().location() + ": " + holder.key().location()));
			}
			for (ModConfig config : mod.getConfigs()) {
				if (config.type() == ModConfig.Type.CLIENT && !dist.isClient()) continue;
				Path folder = config.type() == ModConfig.Type.CLIENT ? gameDir.resolve("config") : worldFolder.resolve("serverconfig");
				System.out.println(config.type() + " config " + folder.resolve(config.getFileName()) + ":");
				for (ModConfigSpec.ConfigValue<?> value : config.spec().getValues()) {
					System.out.println("\t" + String.join(".", value.getPath()) + " = " + value.get());
				}
			}
		}
	}
}
