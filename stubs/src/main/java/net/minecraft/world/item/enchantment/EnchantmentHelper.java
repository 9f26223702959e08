// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

public class EnchantmentHelper {
	public static int getEnchantmentLevel(Holder<Enchantment> enchantment, LivingEntity entity) {
		int level = 0;
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			if (enchantment.value().matchingSlot(slot)) level = Math.max(level, entity.getItemBySlot(slot).getEnchantmentLevel(enchantment));
		}
		return level;
	}

	public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
		// Only the attacker's equipment is visited and no effect conditions are tested, where
		// Minecraft also runs effects from the victim's equipment and checks each effect's
		// requirements.
		if (!(source.getEntity() instanceof LivingEntity attacker)) return;
		runIterationOnEquipment(attacker, (enchantment, enchantmentLevel, item) -> {
			for (TargetedConditionalEffect<EnchantmentEntityEffect> effect : enchantment.value().getEffects(EnchantmentEffectComponents.POST_ATTACK)) {
				if (effect.enchanted() != EnchantmentTarget.ATTACKER) continue;
				Entity affected = effect.affected() == EnchantmentTarget.VICTIM ? target : attacker;
				effect.effect().apply(level, enchantmentLevel, item, affected, affected.position());
			}
		});
	}

	public static void tickEffects(ServerLevel level, LivingEntity entity) {
		runIterationOnEquipment(entity, (enchantment, enchantmentLevel, item) -> {
			for (ConditionalEffect<EnchantmentEntityEffect> effect : enchantment.value().getEffects(EnchantmentEffectComponents.TICK)) {
				effect.effect().apply(level, enchantmentLevel, item, entity, entity.position());
			}
		});
	}

	private static void runIterationOnEquipment(LivingEntity entity, EnchantmentInSlotVisitor visitor) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = entity.getItemBySlot(slot);
			stack.getEnchantments().forEach((key, level) -> entity.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(key)
					.filter(enchantment -> enchantment.value().matchingSlot(slot))
					.ifPresent(enchantment -> visitor.accept(enchantment, level, new EnchantedItemInUse(stack, slot, entity))));
		}
	}

	private interface EnchantmentInSlotVisitor {
		void accept(Holder<Enchantment> enchantment, int level, EnchantedItemInUse item);
	}
}
