// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public int getX() { return x; }

	public int getY() { return y; }

	public int getZ() { return z; }

	/** 26 bits of x, 26 of z and 12 of y, as the game packs them. */
	public long asLong() {
		return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
	}
}
