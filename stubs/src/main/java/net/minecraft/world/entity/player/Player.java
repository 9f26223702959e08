// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	protected GameType gameMode = GameType.SURVIVAL;
	private final Inventory inventory = new Inventory(this);

	public Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public Inventory getInventory() { return inventory; }

	public boolean isCreative() { return gameMode == GameType.CREATIVE; }

	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

	public void attack(Entity target) {
		DamageSource source = damageSources().playerAttack(this);
		// Damage is just 1 plus the item's value, with no attack attribute, cooldown or critical
		// hit as in the real attack.
		if (target.hurt(source, 1 + getMainHandItem().getItem().getAttackDamage()) && level() instanceof ServerLevel serverLevel) {
			EnchantmentHelper.doPostAttackEffects(serverLevel, target, source);
		}
	}

	public void drop(ItemStack stack) {
		level().addFreshEntity(new ItemEntity(level(), getX(), getY(), getZ(), stack));
	}

	@Override
	protected void dropAllDeathLoot() { inventory.dropAll(); }

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : inventory.getItem(slot.getInventorySlot());
	}

	@Override
	protected void storeItemInSlot(EquipmentSlot slot, ItemStack stack) {
		inventory.setItem(slot == EquipmentSlot.MAINHAND ? inventory.selected : slot.getInventorySlot(), stack);
	}
}
