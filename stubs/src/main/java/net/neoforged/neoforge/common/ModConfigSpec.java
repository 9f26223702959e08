// Stand-in for NeoForge 21.1: config values kept in a TOML file, read and corrected with night-config.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private boolean loaded;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public List<ConfigValue<?>> getValues() { return values; }

	public boolean isLoaded() { return loaded; }

	public void load(Path file) throws IOException {
		Files.createDirectories(file.getParent());
		try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
			config.load();
			boolean changed = false;
			for (ConfigValue<?> value : values) {
				Object stored = config.get(value.path);
				if (stored == null || !value.validator.test(stored)) {
					stored = value.defaultValue;
					config.set(value.path, stored);
					// Comments are written only for values reset to their default, while NeoForge
					// also rewrites outdated comments on valid entries.
					config.setComment(value.path, value.comment);
					changed = true;
				}
				value.loaded = stored;
			}
			if (changed) config.save();
			loaded = true;
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private final Predicate<Object> validator;
		private Object loaded;

		ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> validator) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.validator = validator;
		}

		public List<String> getPath() { return path; }

		@SuppressWarnings("unchecked")
		public T get() {
			if (loaded == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
			return loaded instanceof Number number ? (T) (Integer) number.intValue() : (T) loaded;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue, String comment) {
			super(path, defaultValue, comment, Boolean.class::isInstance);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(List<String> path, int defaultValue, String comment, int min, int max) {
			super(path, defaultValue, comment, stored -> stored instanceof Number number
					&& number.longValue() >= min && number.longValue() <= max);
		}
	}

	public static class Builder {
		private final List<String> sections = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String section) {
			sections.add(section);
			return this;
		}

		public Builder pop() {
			sections.remove(sections.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		/**
		 * Ignores the key here, while NeoForge keeps it for the next value's label on the config
		 * screen.
		 */
		public Builder translation(String key) {
			return this;
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(path(name), defaultValue, comment));
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(path(name), defaultValue, comment + "\nRange: " + min + " ~ " + max, min, max));
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(List.copyOf(values));
		}

		private List<String> path(String name) {
			List<String> path = new ArrayList<>(sections);
			path.add(name);
			return path;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			comment = null;
			return value;
		}
	}
}
