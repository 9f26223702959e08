// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();

	Optional<ResourceKey<T>> unwrapKey();

	default boolean is(ResourceKey<T> key) {
		return unwrapKey().filter(key::equals).isPresent();
	}

	static <T> Holder<T> direct(T value) {
		return new Direct<>(value);
	}

	record Direct<T>(T value) implements Holder<T> {
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
	}

	/** A registry entry; equal to any other reference with the same key. */
	record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }

		/**
		 * Minecraft's Holder.Reference does not override equals, so its references compare by
		 * identity.
		 */
		@Override
		public boolean equals(Object other) { return other instanceof Reference<?> reference && key.equals(reference.key); }

		@Override
		public int hashCode() { return key.hashCode(); }
	}
}
