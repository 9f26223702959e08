// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	/**
	 * Drops overrideLimiter, which Minecraft stores.
	 */
	protected ParticleType(boolean overrideLimiter) {}
}
