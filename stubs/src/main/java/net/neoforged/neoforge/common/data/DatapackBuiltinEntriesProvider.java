// Stand-in for NeoForge 21.1: builds the data registries and writes each entry as data/<namespace>/<registry>/<path>.json.
package net.neoforged.neoforge.common.data;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public class DatapackBuiltinEntriesProvider implements DataProvider {
	private final PackOutput output;
	private final CompletableFuture<HolderLookup.Provider> registryProvider;
	private final Set<String> modIds;

	public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
		this.output = output;
		this.registryProvider = registries.thenApply(datapackEntriesBuilder::build);
		this.modIds = modIds;
	}

	public CompletableFuture<HolderLookup.Provider> getRegistryProvider() { return registryProvider; }

	/**
	 * Runs synchronously with no cached output, unlike Minecraft's DataProvider, whose run takes a
	 * CachedOutput and returns a future.
	 */
	@Override
	public void run() throws IOException {
		for (Registry<?> registry : ((RegistryAccess) registryProvider.join()).registries()) {
			for (Holder.Reference<?> entry : registry.holders()) {
				ResourceLocation id = entry.key().location();
				if (!modIds.contains(id.getNamespace())) continue;
				DataProvider.saveStable(entry.value(), output.getOutputFolder().resolve("data").resolve(id.getNamespace())
						.resolve(registry.key().location().getPath()).resolve(id.getPath() + ".json"));
			}
		}
	}
}
