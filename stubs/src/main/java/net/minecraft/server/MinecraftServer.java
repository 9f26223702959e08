// Stand-in for Minecraft 1.21.1: a world with its server configs and the registries that the mods' data generation builds.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.core.RegistryAccess;
import net.minecraft.data.DataProvider;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class MinecraftServer {
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final PlayerList playerList = new PlayerList();
	private final ServerLevel overworld;

	public MinecraftServer(Path worldFolder) throws IOException {
		ModLoader.loadConfigs(ModConfig.Type.SERVER, worldFolder.resolve("serverconfig"));
		// Builds registries from data generation here, unlike Minecraft, which loads them from
		// datapacks.
		for (DataProvider provider : ModLoader.gatherData(worldFolder.resolve("generated")).getProviders()) {
			if (provider instanceof DatapackBuiltinEntriesProvider datapack) {
				((RegistryAccess) datapack.getRegistryProvider().join()).registries().forEach(registryAccess::add);
			}
		}
		overworld = new ServerLevel(this, worldFolder);
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
	}

	public RegistryAccess registryAccess() { return registryAccess; }

	public ServerLevel overworld() { return overworld; }

	public PlayerList getPlayerList() { return playerList; }
}
