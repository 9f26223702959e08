/*
 * Declares two particle types under the mod's namespace in a deferred register, which adds them to
 * the game's particle registry only after register attaches it to the mod event bus.
 */
package net.syrebex.evenmoreenchantments.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "evenmoreenchantments");

    /**
     * The true argument is the particle type's override-limiter flag, shared by both entries here.
     */
    public static final Supplier<SimpleParticleType> ICED_PARTICLE = PARTICLE_TYPES.register("iced_particle",
            () -> new SimpleParticleType(true));

    public static final Supplier<SimpleParticleType> BLEEDING_PARTICLE = PARTICLE_TYPES.register("bleeding_particle",
            () -> new SimpleParticleType(true));

    /**
     * Must be called during mod setup, before registry events fire; until then the suppliers above
     * cannot be resolved.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
