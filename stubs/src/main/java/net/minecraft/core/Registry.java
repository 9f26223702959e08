// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() { return key; }

	@SuppressWarnings("unchecked")
	public Holder.Reference<T> register(ResourceLocation id, Object value) {
		Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), (T) value);
		// A duplicate id silently replaces the earlier entry here, unlike Minecraft, whose
		// registries reject duplicate ids and writes after freezing.
		entries.put(id, holder);
		return holder;
	}

	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
		return Optional.ofNullable(entries.get(entryKey.location()));
	}

	public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> entryKey) {
		return getHolder(entryKey).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + entryKey.location()));
	}

	@Override
	public Holder.Reference<T> getOrThrow(ResourceKey<T> entryKey) {
		return getHolderOrThrow(entryKey);
	}

	public T get(ResourceLocation id) {
		Holder.Reference<T> holder = entries.get(id);
		return holder == null ? null : holder.value();
	}

	public ResourceLocation getKey(T value) {
		return entries.values().stream().filter(holder -> holder.value() == value).findFirst().map(holder -> holder.key().location()).orElse(null);
	}

	public Collection<Holder.Reference<T>> holders() {
		return entries.values();
	}
}
