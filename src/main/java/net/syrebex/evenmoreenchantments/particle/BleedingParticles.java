/*
 * Client-side particle for bleeding: the nested Provider, made with the particle type's sprite
 * set, builds one particle for each spawn the client receives and keeps its sent position and
 * velocity.
 */
package net.syrebex.evenmoreenchantments.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Client-side particle dripping from bleeding entities, at the position and velocity the server sent.
 */
public class BleedingParticles extends TextureSheetParticle {

    protected BleedingParticles(ClientLevel level, double x, double y, double z, SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // The superclass constructor adds a random spread to the velocity, so setting it again
        // keeps the speed exactly as sent.
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        // Velocity is multiplied by 0.8 each tick, so a sent speed of 1.0 falls to about 0.33
        // after five ticks; the particle is removed after 40 ticks.
        this.friction = 0.8f;
        this.lifetime = 40;
        this.pickSprite(spriteSet);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // The translucent sheet lets the sprite's alpha show through.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new BleedingParticles(level, x, y, z, spriteSet, xSpeed, ySpeed, zSpeed);
        }
    }
}
