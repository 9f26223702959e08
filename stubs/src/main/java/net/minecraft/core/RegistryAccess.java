// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryAccess implements HolderLookup.Provider {
	private final Map<ResourceLocation, Registry<?>> registries = new HashMap<>();

	public Collection<Registry<?>> registries() { return registries.values(); }

	/**
	 * The game's access has no such method and is fixed once built; here a later add replaces by
	 * location.
	 */
	public void add(Registry<?> registry) {
		registries.put(registry.key().location(), registry);
	}

	@SuppressWarnings("unchecked")
	public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		Registry<?> registry = registries.getOrDefault(key.location(), BuiltInRegistries.REGISTRY.get(key.location()));
		if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
		return (Registry<E>) registry;
	}

	@Override
	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		return registryOrThrow(key);
	}
}
