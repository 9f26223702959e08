// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

public class AttachmentType<T> {
	public final Supplier<T> defaultValueSupplier;
	public Codec<T> codec;
	public boolean copyOnDeath;

	private AttachmentType(Supplier<T> defaultValueSupplier) {
		this.defaultValueSupplier = defaultValueSupplier;
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
		return new Builder<>(new AttachmentType<>(defaultValueSupplier));
	}

	public record Builder<T>(AttachmentType<T> type) {
		public Builder<T> serialize(Codec<T> codec) {
			type.codec = codec;
			return this;
		}

		/**
		 * The game throws here unless serialize ran first; this stub accepts either order.
		 */
		public Builder<T> copyOnDeath() {
			type.copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() {
			return type;
		}
	}
}
