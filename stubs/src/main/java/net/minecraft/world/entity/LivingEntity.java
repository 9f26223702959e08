// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;

	public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		health = getMaxHealth();
	}

	public float getHealth() { return health; }

	public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }

	public float getMaxHealth() { return getType().maxHealth(); }

	public void heal(float amount) {
		// Posts no heal event here, unlike NeoForge, which lets listeners change or cancel
		// healing.
		if (health > 0) setHealth(health + amount);
	}

	public boolean isDeadOrDying() { return health <= 0; }

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Any hit while invulnerableTime is above zero is rejected, and armor is never applied,
		// unlike the real method, which lets a stronger hit through during the later half of the
		// window.
		if (level().isClientSide() || isDeadOrDying() || invulnerableTime > 0) return false;
		invulnerableTime = 20;
		setHealth(health - amount);
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount));
		if (isDeadOrDying()) die(source);
		return true;
	}

	public void die(DamageSource source) {
		if (!NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) dropAllDeathLoot();
	}

	protected void dropAllDeathLoot() {}

	@Override
	public void tick() {
		if (invulnerableTime > 0) invulnerableTime--;
		for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
			if (!effect.tick(this)) activeEffects.remove(effect.getEffect().value());
		}
		if (level() instanceof ServerLevel serverLevel) EnchantmentHelper.tickEffects(serverLevel, this);
	}

	public boolean addEffect(MobEffectInstance effect) {
		MobEffectInstance old = activeEffects.get(effect.getEffect().value());
		if (old != null && old.getAmplifier() > effect.getAmplifier()) return false;
		if (old != null && old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration()) return false;
		// Replaces the whole instance at once and posts no effect events, where the real method
		// merges the new values into the old instance.
		activeEffects.put(effect.getEffect().value(), effect);
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }

	@Nullable
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

	public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect.value()) != null; }

	public double getAttributeValue(Holder<Attribute> attribute) {
		double[] value = {attribute.value().defaultValue()};
		for (MobEffectInstance effect : activeEffects.values()) {
			effect.getEffect().value().createModifiers(effect.getAmplifier(), (target, modifier) -> {
				if (target.equals(attribute) && modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value[0] *= 1 + modifier.amount();
			});
		}
		return Math.max(0, value[0]);
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		ItemStack old = getItemBySlot(slot);
		storeItemInSlot(slot, stack);
		// The change event is posted right away here, whereas NeoForge posts it while collecting
		// equipment changes during the tick.
		if (old != stack && !(old.isEmpty() && stack.isEmpty())) NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, old, stack));
	}

	protected void storeItemInSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

	public void onEquippedItemBroken(Item item, EquipmentSlot slot) {}
}
