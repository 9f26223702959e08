// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Only a handful of items exist in this stub, each built from two numbers passed as maxDamage and
 * attackDamage, where Minecraft builds items from Item.Properties.
 */
public class Items {
	public static final Item AIR = register("air", 0, 0);
	public static final Item STICK = register("stick", 0, 0);
	public static final Item DIAMOND_SWORD = register("diamond_sword", 1561, 6);
	public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", 1561, 4);
	public static final Item DIAMOND_AXE = register("diamond_axe", 1561, 8);
	public static final Item DIAMOND_HELMET = register("diamond_helmet", 363, 0);
	public static final Item ZOMBIE_HEAD = register("zombie_head", 0, 0);
	public static final Item SKELETON_SKULL = register("skeleton_skull", 0, 0);
	public static final Item CREEPER_HEAD = register("creeper_head", 0, 0);
	public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull", 0, 0);
	public static final Item DRAGON_HEAD = register("dragon_head", 0, 0);
	public static final Item PIGLIN_HEAD = register("piglin_head", 0, 0);
	public static final Item PLAYER_HEAD = register("player_head", 0, 0);
	public static final Item COBBLESTONE = register("cobblestone", 0, 0);
	public static final Item RAW_COPPER = register("raw_copper", 0, 0);
	public static final Item COPPER_INGOT = register("copper_ingot", 0, 0);
	public static final Item LAPIS_LAZULI = register("lapis_lazuli", 0, 0);
	public static final Item STONE = register(Blocks.STONE, "stone");
	public static final Item OAK_LOG = register(Blocks.OAK_LOG, "oak_log");

	private static Item register(String name, int maxDamage, float attackDamage) {
		Item item = new Item(maxDamage, attackDamage);
		BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
		return item;
	}

	private static Item register(Block block, String name) {
		Item item = register(name, 0, 0);
		Item.BY_BLOCK.put(block, item);
		return item;
	}
}
