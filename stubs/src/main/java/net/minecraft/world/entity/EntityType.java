// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, float width, float height, float maxHealth) {
	public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>(LivingEntity::new, 0.6f, 1.95f, 20);
	public static final EntityType<LivingEntity> SKELETON = new EntityType<>(LivingEntity::new, 0.6f, 1.99f, 20);
	public static final EntityType<LivingEntity> CREEPER = new EntityType<>(LivingEntity::new, 0.6f, 1.7f, 20);
	public static final EntityType<LivingEntity> WITHER_SKELETON = new EntityType<>(LivingEntity::new, 0.7f, 2.4f, 20);
	public static final EntityType<LivingEntity> ENDER_DRAGON = new EntityType<>(LivingEntity::new, 16f, 8f, 200);
	public static final EntityType<LivingEntity> PIGLIN = new EntityType<>(LivingEntity::new, 0.6f, 1.95f, 16);
	public static final EntityType<LivingEntity> COW = new EntityType<>(LivingEntity::new, 0.9f, 1.4f, 10);
	public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6f, 1.8f, 20);
	public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25f, 0.25f, 0);
	public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = new EntityType<>(null, 0.5f, 0.5f, 0);

	/**
	 * Throws a NullPointerException for types built with a null factory, such as ITEM, where the
	 * real create builds the entity.
	 */
	public T create(Level level) { return factory.create(this, level); }

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
}
