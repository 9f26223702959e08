// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

/**
 * Only two of the game's effect components.
 */
public class EnchantmentEffectComponents {
	public static final DataComponentType<List<TargetedConditionalEffect<EnchantmentEntityEffect>>> POST_ATTACK = new DataComponentType<>("minecraft:post_attack");
	public static final DataComponentType<List<ConditionalEffect<EnchantmentEntityEffect>>> TICK = new DataComponentType<>("minecraft:tick");
}
