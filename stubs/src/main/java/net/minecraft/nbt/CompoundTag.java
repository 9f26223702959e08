// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serializable here, unlike the game's tag.
 */
public class CompoundTag implements Serializable {
	private final HashMap<String, Object> tags = new HashMap<>();

	public void putLongArray(String key, long[] value) {
		tags.put(key, value);
	}

	public long[] getLongArray(String key) {
		return tags.get(key) instanceof long[] array ? array : new long[0];
	}
}
