/*
 * Gives a chance of dropping a mob head when a server player kills one of a fixed set of mob
 * types. The player's main-hand item must carry the head hunter enchantment. The enchantment level
 * only needs to be above zero, and the drop chance comes entirely from config.
 */
package net.syrebex.evenmoreenchantments.enchantment.events;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.syrebex.evenmoreenchantments.ModConfigsSpec;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

@EventBusSubscriber(modid = "evenmoreenchantments")
public class HeadHunterEvent {
    @SubscribeEvent
    public static void onEntityKill(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();

        Entity attacker = event.getSource().getEntity();

        // getEntity is the entity credited with the damage, so kills made with a player's
        // projectiles also pass this check.
        if(!(attacker instanceof ServerPlayer serverPlayer))
            return;

        Holder.Reference<Enchantment> enchantment =
                serverPlayer.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ModEnchantments.HEAD_HUNTER);
        ItemStack stack = serverPlayer.getMainHandItem();
        // The enchantment level is read from whatever is in the main hand at the moment of death.
        int enchantmentLevel = stack.getEnchantmentLevel(enchantment);

        if(enchantmentLevel <= 0)
            return;

        Item head = getMobCorrespondingHead(entity.getType());

        if(head == null)
            return;

        Vec3 pos = entity.position();
        Level level = entity.level();
        // The config value is a percentage: a value of 5 gives a 0.05 threshold for Math.random().
        // The enchantment level does not change this chance.
        if(Math.random() <= ModConfigsSpec.HEAD_HUNTER_DROP_CHANCE.get() / 100.0 && !level.isClientSide()) {
            ItemEntity itemEntity = new ItemEntity(level, pos.x, pos.y, pos.z, new ItemStack(head));
            // The default pickup delay stops the head from being picked up the instant it spawns.
            itemEntity.setDefaultPickUpDelay();
            level.addFreshEntity(itemEntity);
        }
    }

    /**
     * Maps each of seven entity types to its vanilla head item. Any other type returns null, which
     * ends onEntityKill with no drop.
     */
    private static @Nullable Item getMobCorrespondingHead(EntityType type) {
        if(type == EntityType.PLAYER)
            return Items.PLAYER_HEAD;

        if(type == EntityType.ZOMBIE)
            return Items.ZOMBIE_HEAD;

        if(type == EntityType.SKELETON)
            return Items.SKELETON_SKULL;

        if(type == EntityType.CREEPER)
            return Items.CREEPER_HEAD;

        if(type == EntityType.WITHER_SKELETON)
            return Items.WITHER_SKELETON_SKULL;

        if(type == EntityType.ENDER_DRAGON)
            return Items.DRAGON_HEAD;

        if(type == EntityType.PIGLIN)
            return Items.PIGLIN_HEAD;

        return null;
    }
}
