// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageType;

/**
 * Only three of the game's damage type tags.
 */
public class DamageTypeTags {
	public static final TagKey<DamageType> NO_KNOCKBACK = TagKey.vanilla(Registries.DAMAGE_TYPE, "no_knockback");
	public static final TagKey<DamageType> BYPASSES_ARMOR = TagKey.vanilla(Registries.DAMAGE_TYPE, "bypasses_armor");
	public static final TagKey<DamageType> NO_IMPACT = TagKey.vanilla(Registries.DAMAGE_TYPE, "no_impact");
}
