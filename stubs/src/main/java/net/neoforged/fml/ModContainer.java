// Stand-in for NeoForge 21.1 (FML).
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;
	private final List<ModConfig> configs = new ArrayList<>();
	private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

	public ModContainer(String modId, IEventBus eventBus) {
		this.modId = modId;
		this.eventBus = eventBus;
	}

	public String getModId() { return modId; }

	public IEventBus getEventBus() { return eventBus; }

	public List<ModConfig> getConfigs() { return configs; }

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		// Only appends to the list; the game also registers the config with its config tracker.
		configs.add(new ModConfig(type, spec, this));
	}

	public <T extends IExtensionPoint> void registerExtensionPoint(Class<? extends T> point, T extension) {
		extensionPoints.put(point, extension);
	}

	public <T extends IExtensionPoint> Optional<T> getCustomExtension(Class<T> point) {
		return Optional.ofNullable(point.cast(extensionPoints.get(point)));
	}
}
