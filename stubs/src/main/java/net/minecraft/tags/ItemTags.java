// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

/**
 * Only eight of the game's many item tags.
 */
public class ItemTags {
	public static final TagKey<Item> SWORD_ENCHANTABLE = create("enchantable/sword");
	public static final TagKey<Item> WEAPON_ENCHANTABLE = create("enchantable/weapon");
	public static final TagKey<Item> SHARP_WEAPON_ENCHANTABLE = create("enchantable/sharp_weapon");
	public static final TagKey<Item> DURABILITY_ENCHANTABLE = create("enchantable/durability");
	public static final TagKey<Item> EQUIPPABLE_ENCHANTABLE = create("enchantable/equippable");
	public static final TagKey<Item> HEAD_ARMOR = create("head_armor");
	public static final TagKey<Item> PICKAXES = create("pickaxes");
	public static final TagKey<Item> AXES = create("axes");

	private static TagKey<Item> create(String path) {
		return TagKey.vanilla(Registries.ITEM, path);
	}
}
