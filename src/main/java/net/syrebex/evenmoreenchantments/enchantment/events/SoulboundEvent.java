/*
 * Keeps soulbound items through death. When a server player dies, every soulbound stack is taken
 * out of the inventory, paired with its slot index, and stored in a player data attachment, so the
 * stacks are not dropped. On respawn the stored stacks are put back into their slots, and the
 * attachment is then reset to an empty list.
 */
package net.syrebex.evenmoreenchantments.enchantment.events;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.syrebex.evenmoreenchantments.ModAttachmentTypes;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

@EventBusSubscriber(modid = "evenmoreenchantments")
public class SoulboundEvent {
    public record SlottedItem(int slot, ItemStack stack) {
        /**
         * The codec writes the index as "slot" and the stack as "item", which lets the attachment
         * be serialized.
         */
        public static final Codec<SlottedItem> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        Codec.INT.fieldOf("slot").forGetter(SlottedItem::slot),
                        ItemStack.CODEC.fieldOf("item").forGetter(SlottedItem::stack)
                ).apply(instance, SlottedItem::new)
        );
    }

    private static final HashMap<String, List<SlottedItem>> SLOTS = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Holder.Reference<Enchantment> enchantment =
                    player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ModEnchantments.SOUL_BOUND);

            List<SlottedItem> savedItems = new ArrayList<>();

            // Move soulbound items out of the inventory so they are not dropped on death
            int inventorySize = player.getInventory().getContainerSize();
            // Covers every index in the inventory container, so armor and offhand stacks are
            // checked along with the main slots.
            for (int slot = 0; slot < inventorySize; slot++) {
                ItemStack stack = player.getInventory().getItem(slot);

                if (!stack.isEmpty()) {
                    int level = stack.getEnchantmentLevel(enchantment);
                    if (level > 0) {
                        // The stack itself is stored, not a copy. Emptying the slot afterwards is
                        // what keeps it out of the death drops.
                        savedItems.add(new SlottedItem(slot, stack));

                        player.getInventory().setItem(slot, ItemStack.EMPTY);
                    }
                }
            }

            // Nothing is written when no item qualifies, so the attachment keeps its previous
            // value.
            if (!savedItems.isEmpty()) {
                player.setData(ModAttachmentTypes.SOULBOUND_STORAGE, savedItems);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            List<SlottedItem> savedItems = player.getData(ModAttachmentTypes.SOULBOUND_STORAGE);

            if (savedItems != null && !savedItems.isEmpty()) {
                for (SlottedItem slottedItem : savedItems) {
                    int slot = slottedItem.slot;

                    // A stored item replaces whatever is in its slot. An index outside the
                    // inventory's range falls back to add, which places the stack wherever the
                    // inventory has room.
                    if (slot >= 0 && slot < player.getInventory().getContainerSize()) {
                        player.getInventory().setItem(slot, slottedItem.stack);
                    } else {
                        player.getInventory().add(slottedItem.stack);
                    }
                }

                // Resetting to an empty list stops a later respawn from restoring the same stacks
                // again.
                player.setData(ModAttachmentTypes.SOULBOUND_STORAGE, new ArrayList<>());
            }
        }
    }
}
