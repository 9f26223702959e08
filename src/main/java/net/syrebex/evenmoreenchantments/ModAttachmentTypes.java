/*
 * Registers a per-entity data attachment holding a list of slotted soulbound items. The list is
 * serialized with the item codec so it persists in saves, and it is copied to the new player
 * entity on death.
 */
package net.syrebex.evenmoreenchantments;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.syrebex.evenmoreenchantments.enchantment.events.SoulboundEvent;

public class ModAttachmentTypes {
    /**
     * Entries are namespaced under the mod id, so this one becomes
     * evenmoreenchantments:soulbound_storage.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(
            NeoForgeRegistries.ATTACHMENT_TYPES, EvenMoreEnchantments.MOD_ID);

    // List of soulbound items, copied over on death
    public static final Supplier<AttachmentType<List<SoulboundEvent.SlottedItem>>> SOULBOUND_STORAGE = ATTACHMENT_TYPES.register("soulbound_storage", () ->
            AttachmentType.<List<SoulboundEvent.SlottedItem>>builder(() -> new ArrayList<>())
                    .serialize(SoulboundEvent.SlottedItem.CODEC.listOf())
                    .copyOnDeath()
                    .build()
    );

    /**
     * Must be called with the mod bus from the constructor, or SOULBOUND_STORAGE never resolves.
     */
    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }

}
