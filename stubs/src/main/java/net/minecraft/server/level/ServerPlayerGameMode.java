// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public record ServerPlayerGameMode(ServerPlayer player) {
	public boolean destroyBlock(BlockPos pos) {
		ServerLevel level = player.serverLevel();
		BlockState state = level.getBlockState(pos);
		if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) return false;
		ItemStack tool = player.getMainHandItem();
		BlockEntity blockEntity = level.getBlockEntity(pos);
		level.removeBlock(pos, false);
		if (player.isCreative()) return true;
		List<ItemEntity> drops = Block.getDrops(state, level, pos, blockEntity, player, tool).stream()
				.map(stack -> new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack))
				.collect(Collectors.toList());
		NeoForge.EVENT_BUS.post(new BlockDropsEvent(level, pos, state, blockEntity, drops, player, tool));
		drops.forEach(level::addFreshEntity);
		int experience = state.getExpDrop(level, pos, blockEntity, player, tool);
		if (experience > 0) level.addFreshEntity(new ExperienceOrb(level, pos.getX(), pos.getY(), pos.getZ(), experience));
		tool.hurtAndBreak(1, level, player, item -> player.onEquippedItemBroken(item, EquipmentSlot.MAINHAND));
		return true;
	}

	public boolean placeBlock(BlockPos pos, BlockState state) {
		ServerLevel level = player.serverLevel();
		// A cancelled place event only makes this return false and the new block stays set,
		// whereas NeoForge puts the old block back.
		level.setBlock(pos, state, 3);
		return !NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, player)).isCanceled();
	}
}
