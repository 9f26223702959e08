// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;

public abstract class Level {
	public final RandomSource random = RandomSource.create();
	public final boolean isClientSide;
	private final RegistryAccess registryAccess;
	private final DamageSources damageSources = new DamageSources();

	protected Level(boolean isClientSide, RegistryAccess registryAccess) {
		this.isClientSide = isClientSide;
		this.registryAccess = registryAccess;
	}

	public boolean isClientSide() { return isClientSide; }

	public RegistryAccess registryAccess() { return registryAccess; }

	public DamageSources damageSources() { return damageSources; }

	/**
	 * Spawns nothing and always returns false, where Minecraft adds the entity to the level.
	 */
	public boolean addFreshEntity(Entity entity) { return false; }
}
