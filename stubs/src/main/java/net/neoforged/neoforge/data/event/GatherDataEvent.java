// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
	private final DataGenerator generator;
	private final ExistingFileHelper existingFileHelper = new ExistingFileHelper();

	public GatherDataEvent(ModContainer modContainer, DataGenerator generator) {
		this.generator = generator;
	}

	public DataGenerator getGenerator() { return generator; }

	public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }

	/**
	 * Gives a new RegistryAccess, not the game's registry lookup.
	 */
	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		return CompletableFuture.completedFuture(new RegistryAccess());
	}

	/**
	 * Always true here, while NeoForge reads these flags from the data run.
	 */
	public boolean includeServer() { return true; }

	public boolean includeClient() { return true; }
}
