// Stand-in for Minecraft 1.21.1: any mob, with a melee hit.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public boolean doHurtTarget(Entity target) {
        return hurtTarget(target, damageSources().mobAttack(this));
    }
}
