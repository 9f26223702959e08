/*
 * Records the position of each log block that a player places on the server side in that
 * dimension's PlacedLogData, where isPlaced can later look it up.
 */
package net.syrebex.evenmoreenchantments.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.syrebex.evenmoreenchantments.EvenMoreEnchantments;

@EventBusSubscriber(modid = EvenMoreEnchantments.MOD_ID)
public class PlayerLogPlacement {

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        // Client-side events and placements by entities other than players are skipped, so only
        // player placements on the server are recorded.
        if (event.getLevel() instanceof ServerLevel level &&
                event.getEntity() instanceof Player player) {

            BlockState placedBlock = event.getPlacedBlock();
            BlockPos pos = event.getPos();

            // Any block in the logs tag counts, and other blocks are ignored.
            if (placedBlock.is(BlockTags.LOGS)) {
                PlacedLogData.get(level).add(pos);
            }
        }
    }
}
