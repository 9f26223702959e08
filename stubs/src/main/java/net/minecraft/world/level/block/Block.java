// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final Supplier<Item> drop;
	private final int minDrops, maxDrops, minExperience, maxExperience;
	private final Set<TagKey<Block>> tags;
	private final BlockState defaultState = new BlockState(this);

	public Block(Supplier<Item> drop, int minDrops, int maxDrops, int minExperience, int maxExperience, Set<TagKey<Block>> tags) {
		this.drop = drop;
		this.minDrops = minDrops;
		this.maxDrops = maxDrops;
		this.minExperience = minExperience;
		this.maxExperience = maxExperience;
		this.tags = tags;
	}

	public BlockState defaultBlockState() { return defaultState; }

	public Item asItem() { return Item.byBlock(this); }

	public boolean is(TagKey<Block> tag) { return tags.contains(tag); }

	/**
	 * Draws a uniform count in minDrops..maxDrops and ignores the tool, entity, position and block
	 * entity, where Minecraft rolls the block's loot table.
	 */
	public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
		Block block = state.getBlock();
		int count = between(level.random, block.minDrops, block.maxDrops);
		return count > 0 ? List.of(new ItemStack(block.drop.get(), count)) : List.of();
	}

	public int getExpDrop(RandomSource random) { return between(random, minExperience, maxExperience); }

	private static int between(RandomSource random, int min, int max) {
		return max <= 0 ? 0 : min + random.nextInt(max - min + 1);
	}
}
