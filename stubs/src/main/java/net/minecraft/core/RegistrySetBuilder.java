// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
	private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

	public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
		entries.put(key, bootstrap);
		return this;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public RegistryAccess build(HolderLookup.Provider registries) {
		RegistryAccess access = new RegistryAccess();
		entries.keySet().forEach(key -> access.add(new Registry(key)));
		entries.forEach((key, bootstrap) -> {
			Registry<Object> registry = access.registryOrThrow((ResourceKey) key);
			((RegistryBootstrap<Object>) bootstrap).run(new BootstrapContext<>() {
				public Holder.Reference<Object> register(ResourceKey<Object> entryKey, Object value) {
					return registry.register(entryKey.location(), value);
				}

				public <S> HolderLookup<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
					return access.lookupOrThrow(registryKey);
				}
			});
		});
		return access;
	}

	public interface RegistryBootstrap<T> {
		void run(BootstrapContext<T> context);
	}
}
