/*
 * Adds extra log drops when a naturally grown log is broken by a player whose tool carries the
 * forester enchantment. The handler checks the shared PlacedLogData record of player-placed logs
 * and removes the position from it before doing anything else. It then adds a random bonus to each
 * drop that is the log's own item.
 */
package net.syrebex.evenmoreenchantments.enchantment.events;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.syrebex.evenmoreenchantments.block.PlacedLogData;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

@EventBusSubscriber(modid = "evenmoreenchantments")
public class ForesterEvent {

    @SubscribeEvent
    public static void onBlockBreak(BlockDropsEvent event) {
        ServerLevel serverLevel = event.getLevel();
        BlockState state = event.getState();
        BlockPos pos = event.getPos();

        if (!state.is(BlockTags.LOGS)) {
            return;
        }

        PlacedLogData logData = PlacedLogData.get(serverLevel);
        boolean wasPlayerPlaced = logData.isPlaced(pos);

        // The entry is cleared before any early return, so a broken log never leaves a stale
        // record behind, even when no player broke it.
        logData.remove(pos);

        // Player-placed logs never get bonus drops
        if (wasPlayerPlaced) {
            return;
        }

        if (!(event.getBreaker() instanceof Player player)) {
            return;
        }

        ItemStack item = event.getTool();
        if (item.isEmpty()) {
            return;
        }

        Optional<Holder.Reference<Enchantment>> enchantment = serverLevel.registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT).getHolder(ModEnchantments.FORESTER);
        if (enchantment.isEmpty())
            return;
        // The level is read from the tool in the event, not from the player's equipment.
        int level = item.getEnchantmentLevel(enchantment.get());

        if (level <= 0) {
            return;
        }

        // multiplier equals max(1, nextInt(level + 2)). Example: at level 2 the roll is 0 to 3,
        // giving multipliers 1, 1, 2 or 3, so a bonus happens half the time.
        int roll = serverLevel.random.nextInt(level + 2) - 1;
        int multiplier = Math.max(1, roll + 1);
        if (multiplier > 1) {
            for (ItemEntity dropEntity : event.getDrops()) {
                ItemStack dropStack = dropEntity.getItem();
                if (dropStack.is(state.getBlock().asItem())) {
                    // grow adds multiplier to the count and does not multiply it: a single log
                    // with multiplier 3 becomes 4.
                    dropStack.grow(multiplier);
                    // The changed stack is set back on the entity so that the entity picks up the
                    // new count.
                    dropEntity.setItem(dropStack);
                }
            }
        }
    }
}
