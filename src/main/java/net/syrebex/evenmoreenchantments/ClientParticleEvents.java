package net.syrebex.evenmoreenchantments;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.syrebex.evenmoreenchantments.effect.ModEffects;
import net.syrebex.evenmoreenchantments.particle.ModParticles;

/*
* ClientParticleEvents handles spawning particles for entities with specific MobEffects.
* Particles are sent from the server so that they are visible to all nearby players.
*/
@EventBusSubscriber(modid = EvenMoreEnchantments.MOD_ID)
public class ClientParticleEvents {

    /*
    * Runs after every entity tick; only the server side spawns particles,
    * which are then sent to the clients.
    * */
    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) {
            return;
        }

        // Only the server continues past this point, so the ServerLevel casts in the spawn methods
        // below never see a client level.
        if(entity.level().isClientSide()) return;

        if (entity.hasEffect(ModEffects.ICED_EFFECT)) {
            spawnIcedParticles(entity);
        }

        if (entity.hasEffect(ModEffects.BLEEDING_EFFECT)) {
            spawnBleedingParticles(entity);
        }
    }

    private static void spawnBleedingParticles(LivingEntity entity) {
        ServerLevel world = (ServerLevel) entity.level();
        RandomSource random = world.random;

        // Picks a random point inside the bounding box: x and z lie within half the width either
        // side of the centre, and y runs from the feet to the top. For example, a width of 0.6
        // gives an offset from -0.3 up to just under 0.3.
        double x = entity.getX() + (random.nextDouble() - 0.5) * entity.getBbWidth();
        double y = entity.getY() + random.nextDouble() * entity.getBbHeight();
        double z = entity.getZ() + (random.nextDouble() - 0.5) * entity.getBbWidth();

        // Horizontal values lie between -0.025 and 0.025, and the vertical value is zero.
        double velocityX = (random.nextDouble() - 0.5) * 0.05;
        double velocityY = 0.0000D;
        double velocityZ = (random.nextDouble() - 0.5) * 0.05;

        // The config is checked after the random draws, so the random source advances even when
        // particles are turned off. Where the client config is not loaded (a dedicated server), they are sent.
        if(ModConfigsSpec.PARTICLE_SPEC.isLoaded() && !ModConfigsSpec.SHOW_BLEED_PARTICLES.get()) {return;}
        // With a count of 1, the client uses the three velocity arguments as a random position
        // spread and the last argument as speed.
        world.sendParticles(ModParticles.BLEEDING_PARTICLE.get(), x, y, z, 1,
                velocityX, velocityY, velocityZ, 0.01);
    }

    /**
     * This matches spawnBleedingParticles except for the config flag and the particle type.
     */
    private static void spawnIcedParticles(LivingEntity entity) {
        ServerLevel world = (ServerLevel) entity.level();
        RandomSource random = world.random;

        double x = entity.getX() + (random.nextDouble() - 0.5) * entity.getBbWidth();
        double y = entity.getY() + random.nextDouble() * entity.getBbHeight();
        double z = entity.getZ() + (random.nextDouble() - 0.5) * entity.getBbWidth();

        double velocityX = (random.nextDouble() - 0.5) * 0.05;
        double velocityY = 0.0000D;
        double velocityZ = (random.nextDouble() - 0.5) * 0.05;

        if(ModConfigsSpec.PARTICLE_SPEC.isLoaded() && !ModConfigsSpec.SHOW_ICED_PARTICLES.get()) {return;}
        world.sendParticles(ModParticles.ICED_PARTICLE.get(), x, y, z, 1,
                velocityX, velocityY, velocityZ, 0.01);
    }
}
