// Stand-in for Minecraft 1.21.1: the entity types that the mod and its tests use, with their sizes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Mob> ZOMBIE = new EntityType<>(Mob::new, 0.6f, 1.95f, 20);
    public static final EntityType<Mob> SKELETON = new EntityType<>(Mob::new, 0.6f, 1.99f, 20);
    public static final EntityType<Mob> CREEPER = new EntityType<>(Mob::new, 0.6f, 1.7f, 20);
    public static final EntityType<Mob> WITHER_SKELETON = new EntityType<>(Mob::new, 0.7f, 2.4f, 20);
    public static final EntityType<Mob> ENDER_DRAGON = new EntityType<>(Mob::new, 16f, 8f, 200);
    public static final EntityType<Mob> PIGLIN = new EntityType<>(Mob::new, 0.6f, 1.95f, 16);
    public static final EntityType<Mob> COW = new EntityType<>(Mob::new, 0.9f, 1.4f, 10);
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6f, 1.8f, 20);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25f, 0.25f, 0);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = new EntityType<>(null, 0.5f, 0.5f, 0);

    private final EntityFactory<T> factory;
    private final float width, height, maxHealth;

    private EntityType(EntityFactory<T> factory, float width, float height, float maxHealth) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.maxHealth = maxHealth;
    }

    public T create(Level level) { return factory.create(this, level); }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public float getMaxHealth() { return maxHealth; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
