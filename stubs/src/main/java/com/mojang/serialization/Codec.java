// Stand-in for DataFixerUpper's Codec: encodes to plain Java values (maps, lists, numbers, strings) and back.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
	Object encode(A value);

	/**
	 * Returns the value and throws on bad data in this stub, unlike DataFixerUpper, whose decode
	 * returns a DataResult.
	 */
	A decode(Object data);

	Codec<Integer> INT = of(value -> value, data -> ((Number) data).intValue());

	static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
		return new Codec<>() {
			public Object encode(A value) { return encoder.apply(value); }
			public A decode(Object data) { return decoder.apply(data); }
		};
	}

	default Codec<List<A>> listOf() {
		return of(list -> list.stream().map(this::encode).toList(),
				data -> ((List<?>) data).stream().map(this::decode).collect(java.util.stream.Collectors.toList()));
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>() {
			public void encode(A value, Map<String, Object> map) { map.put(name, Codec.this.encode(value)); }
			public A decode(Map<String, Object> map) { return Codec.this.decode(map.get(name)); }
		};
	}
}
