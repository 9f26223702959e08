// Stand-in for Minecraft 1.21.1: only named sets (tags), which hold their key.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
	record Named<T>(TagKey<T> key) implements HolderSet<T> {}
}
