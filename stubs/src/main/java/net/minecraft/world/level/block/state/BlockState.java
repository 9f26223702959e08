// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() { return block; }

	public boolean is(TagKey<Block> tag) { return block.is(tag); }

	public boolean is(Block other) { return block == other; }

	/**
	 * Ignores the breaker and tool, where Minecraft lets the tool's enchantments change the
	 * experience.
	 */
	public int getExpDrop(Level level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity breaker, ItemStack tool) {
		return block.getExpDrop(level.random);
	}
}
