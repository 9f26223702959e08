// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static class Instance<O> {
		/**
		 * Only two-field groups exist in this stub, unlike DataFixerUpper, which offers groups of
		 * up to sixteen fields.
		 */
		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
			return new P2<>(first, second);
		}
	}

	public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
		@SuppressWarnings("unchecked")
		public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
			return Codec.of(value -> {
				Map<String, Object> map = new HashMap<>();
				first.field.encode(first.getter.apply(value), map);
				second.field.encode(second.getter.apply(value), map);
				return map;
			}, data -> constructor.apply(first.field.decode((Map<String, Object>) data), second.field.decode((Map<String, Object>) data)));
		}
	}
}
