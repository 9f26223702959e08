// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
	/**
	 * Writes into a plain map here, unlike DataFixerUpper, which encodes through DynamicOps.
	 */
	public abstract void encode(A value, Map<String, Object> map);

	public abstract A decode(Map<String, Object> map);

	public static <A> MapCodec<A> unit(Supplier<A> value) {
		return new MapCodec<>() {
			public void encode(A ignored, Map<String, Object> map) {}
			public A decode(Map<String, Object> map) { return value.get(); }
		};
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}
}
