package net.syrebex.evenmoreenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;
import net.syrebex.evenmoreenchantments.particle.BleedingParticles;
import net.syrebex.evenmoreenchantments.particle.IcedParticles;
import net.syrebex.evenmoreenchantments.particle.ModParticles;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Particles in the single-player game: the server sends them, the client makes them.
 */
class ParticlesTest {
    @TempDir
    Path gameDir;

    @Test
    void icedAndBleedingEntitiesSendTheirParticlesUnlessSwitchedOff() throws Exception {
        ModLoader.load(Dist.CLIENT, gameDir);
        ServerLevel level = TestGame.world(gameDir.resolve("saves/world"), "");
        ServerPlayer player = TestGame.spawn(level, new ServerPlayer(level));
        LivingEntity iced = hit(player, ModEnchantments.ICE_ASPECT, 8);
        LivingEntity bleeding = hit(player, ModEnchantments.BLEEDING, -8);

        level.tick();
        assertEquals(1, sentAround(level, ModParticles.ICED_PARTICLE.get(), iced));
        assertEquals(1, sentAround(level, ModParticles.BLEEDING_PARTICLE.get(), bleeding));
        List<Particle> particles = Minecraft.getInstance().particleEngine.getParticles();
        assertEquals(List.of(IcedParticles.class, BleedingParticles.class), particles.stream().map(Object::getClass).toList());

        Files.writeString(gameDir.resolve("config/evenmoreenchantments-client.toml"), "[ParticleSettings]\nshowIcedParticles = false\n");
        ModLoader.loadConfigs(ModConfig.Type.CLIENT, gameDir.resolve("config"));
        level.getSentParticles().clear();
        level.tick();
        assertEquals(0, sentAround(level, ModParticles.ICED_PARTICLE.get(), iced));
        assertEquals(1, sentAround(level, ModParticles.BLEEDING_PARTICLE.get(), bleeding));
    }

    private static LivingEntity hit(ServerPlayer player, net.minecraft.resources.ResourceKey<net.minecraft.world.item.enchantment.Enchantment> enchantment, double x) {
        LivingEntity victim = (LivingEntity) TestGame.spawn(player.serverLevel(), EntityType.ZOMBIE.create(player.level()));
        victim.setPos(x, 70, 2);
        player.setItemSlot(EquipmentSlot.MAINHAND, TestGame.enchanted(player.serverLevel(), Items.DIAMOND_SWORD, enchantment, 1));
        player.attack(victim);
        return victim;
    }

    private static long sentAround(ServerLevel level, ParticleOptions type, LivingEntity entity) {
        double halfWidth = entity.getBbWidth() / 2;
        return level.getSentParticles().stream().filter(sent -> sent.type() == type
                && Math.abs(sent.x() - entity.getX()) <= halfWidth && Math.abs(sent.z() - entity.getZ()) <= halfWidth
                && sent.y() >= entity.getY() && sent.y() <= entity.getY() + entity.getBbHeight()).count();
    }
}
