// Stand-in for Minecraft 1.21.1: a provider writes its JSON files when run.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

public interface DataProvider {
	Gson GSON = new GsonBuilder().setPrettyPrinting().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.registerTypeHierarchyAdapter(Enum.class, (JsonSerializer<Enum<?>>) (value, type, context) -> new JsonPrimitive(value.name().toLowerCase()))
			.registerTypeHierarchyAdapter(HolderSet.class, (JsonSerializer<HolderSet<?>>) (set, type, context) -> new JsonPrimitive("#" + ((HolderSet.Named<?>) set).key().location()))
			.registerTypeHierarchyAdapter(EnchantmentEntityEffect.class, (JsonSerializer<EnchantmentEntityEffect>) (effect, type, context) -> {
				ResourceLocation id = BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE.getKey(effect.codec());
				if (id == null) throw new IllegalStateException("Unregistered enchantment entity effect type: " + effect);
				return context.serialize(Map.of("type", id.toString()));
			}).create();

	/**
	 * Returns nothing and writes at once here, unlike Minecraft, whose run takes a CachedOutput
	 * and returns a CompletableFuture.
	 */
	void run() throws IOException;

	static void saveStable(Object json, Path path) throws IOException {
		Files.createDirectories(path.getParent());
		Files.writeString(path, GSON.toJson(json) + "\n");
	}
}
