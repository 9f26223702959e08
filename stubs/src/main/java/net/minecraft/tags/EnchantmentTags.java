// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Declares only eleven of the game's enchantment tags, each named in the minecraft namespace as
 * there.
 */
public class EnchantmentTags {
	public static final TagKey<Enchantment> MINING_EXCLUSIVE = create("exclusive_set/mining");
	public static final TagKey<Enchantment> ARMOR_EXCLUSIVE = create("exclusive_set/armor");
	public static final TagKey<Enchantment> IN_ENCHANTING_TABLE = create("in_enchanting_table");
	public static final TagKey<Enchantment> NON_TREASURE = create("non_treasure");
	public static final TagKey<Enchantment> TREASURE = create("treasure");
	public static final TagKey<Enchantment> CURSE = create("curse");
	public static final TagKey<Enchantment> TRADEABLE = create("tradeable");
	public static final TagKey<Enchantment> DOUBLE_TRADE_PRICE = create("double_trade_price");
	public static final TagKey<Enchantment> ON_RANDOM_LOOT = create("on_random_loot");
	public static final TagKey<Enchantment> ON_MOB_SPAWN_EQUIPMENT = create("on_mob_spawn_equipment");
	public static final TagKey<Enchantment> TOOLTIP_ORDER = create("tooltip_order");

	private static TagKey<Enchantment> create(String path) {
		return TagKey.vanilla(Registries.ENCHANTMENT, path);
	}
}
