// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.level;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockDropsEvent extends BlockEvent {
	private final List<ItemEntity> drops;
	@Nullable
	private final Entity breaker;
	private final ItemStack tool;

	/**
	 * The block entity is discarded and there is no experience amount, though NeoForge exposes
	 * both.
	 */
	public BlockDropsEvent(ServerLevel level, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, List<ItemEntity> drops, @Nullable Entity breaker, ItemStack tool) {
		super(level, pos, state);
		this.drops = drops;
		this.breaker = breaker;
		this.tool = tool;
	}

	@Override
	public ServerLevel getLevel() { return (ServerLevel) super.getLevel(); }

	public List<ItemEntity> getDrops() { return drops; }

	@Nullable
	public Entity getBreaker() { return breaker; }

	public ItemStack getTool() { return tool; }
}
