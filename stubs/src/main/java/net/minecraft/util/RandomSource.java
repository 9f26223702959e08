// Stand-in for Minecraft 1.21.1.
package net.minecraft.util;

import java.util.Random;

/**
 * Extends Random; the game's is an interface.
 */
public class RandomSource extends Random {
	private RandomSource(long seed) {
		super(seed);
	}

	public static RandomSource create() {
		return new RandomSource(System.nanoTime());
	}

	public static RandomSource create(long seed) {
		return new RandomSource(seed);
	}
}
