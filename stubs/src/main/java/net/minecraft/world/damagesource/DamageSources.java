// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	/**
	 * Built directly here, not taken from the registry.
	 */
	private static final Holder<DamageType> MAGIC = Holder.direct(new DamageType("magic", 0));
	private static final Holder<DamageType> PLAYER_ATTACK = Holder.direct(new DamageType("player", 0.1f));

	public DamageSource magic() { return new DamageSource(MAGIC); }

	public DamageSource playerAttack(Player player) { return new DamageSource(PLAYER_ATTACK, player); }
}
