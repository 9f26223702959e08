// Stand-in for Minecraft 1.21.1.
package net.minecraft.data.tags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
	private final PackOutput output;
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	private final Map<TagKey<T>, List<String>> tags = new LinkedHashMap<>();

	protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider) {
		this.output = output;
		this.registryKey = registryKey;
		this.lookupProvider = lookupProvider;
	}

	protected abstract void addTags(HolderLookup.Provider provider);

	protected TagAppender<T> tag(TagKey<T> tag) {
		return new TagAppender<>(tags.computeIfAbsent(tag, key -> new ArrayList<>()));
	}

	@Override
	public void run() throws IOException {
		// Writes entries without checking that they exist in the registry, unlike Minecraft, which
		// fails on missing references.
		addTags(lookupProvider.join());
		for (Map.Entry<TagKey<T>, List<String>> tag : tags.entrySet()) {
			DataProvider.saveStable(Map.of("values", tag.getValue()), output.getOutputFolder().resolve("data")
					.resolve(tag.getKey().location().getNamespace()).resolve("tags").resolve(registryKey.location().getPath())
					.resolve(tag.getKey().location().getPath() + ".json"));
		}
	}

	public record TagAppender<T>(List<String> values) {
		public TagAppender<T> add(ResourceKey<T> key) {
			values.add(key.location().toString());
			return this;
		}
	}
}
