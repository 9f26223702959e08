// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Blocks {
	/**
	 * Drops, counts and experience ranges are set on the block here; the game takes them from loot
	 * tables.
	 */
	public static final Block AIR = register("air", () -> Items.AIR, 0, 0, 0, 0, Set.of());
	public static final Block STONE = register("stone", () -> Items.COBBLESTONE, 1, 1, 0, 0, Set.of());
	public static final Block COPPER_ORE = register("copper_ore", () -> Items.RAW_COPPER, 2, 5, 0, 0, Set.of());
	public static final Block LAPIS_ORE = register("lapis_ore", () -> Items.LAPIS_LAZULI, 4, 9, 2, 5, Set.of());
	public static final Block OAK_LOG = register("oak_log", () -> Items.OAK_LOG, 1, 1, 0, 0, Set.of(BlockTags.LOGS));

	private static Block register(String name, Supplier<Item> drop, int minDrops, int maxDrops, int minExperience, int maxExperience, Set<TagKey<Block>> tags) {
		Block block = new Block(drop, minDrops, maxDrops, minExperience, maxExperience, tags);
		BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
		return block;
	}
}
