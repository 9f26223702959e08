/*
 * Tests a dedicated server run. The mod loads once into a shared temporary folder. One test checks
 * the registered entries, configs, extensions and which event subscribers are active. Another
 * counts particles sent around iced and bleeding mobs, reusing the hit and sentAround helpers from
 * the client-run test.
 */
package net.syrebex.evenmoreenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.syrebex.evenmoreenchantments.effect.IcedEffect;
import net.syrebex.evenmoreenchantments.effect.ModEffects;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;
import net.syrebex.evenmoreenchantments.particle.ModParticles;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A dedicated server run, loaded as the launcher loads it.
 */
class StartTest {
    @TempDir
    static Path gameDir;
    static ModContainer mod;

    @BeforeAll
    static void load() throws Exception {
        // The loader returns the loaded containers, and the mod is the first of them.
        mod = ModLoader.load(Dist.DEDICATED_SERVER, gameDir).get(0);
    }

    @Test
    void loadsTheModWithItsEntriesConfigsAndSubscribers() throws Exception {
        ServerLevel level = TestGame.world(gameDir.resolve("world"), "");

        // Each list holds the mod's entries in registry order, as paths() returns them.
        assertEquals(List.of("iced", "bleeding"), paths(BuiltInRegistries.MOB_EFFECT));
        assertInstanceOf(IcedEffect.class, ModEffects.ICED_EFFECT.value());
        assertEquals(List.of("iced_potion", "bleeding_potion"), paths(BuiltInRegistries.POTION));
        assertEquals(List.of("iced_particle", "bleeding_particle"), paths(BuiltInRegistries.PARTICLE_TYPE));
        assertEquals(List.of("poison_aspect", "wither_aspect", "ice_aspect", "bleeding", "vision"), paths(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE));
        assertEquals(List.of("soulbound_storage"), paths(NeoForgeRegistries.ATTACHMENT_TYPES));
        // Both config types are registered even in a server run, client first.
        assertEquals(List.of(ModConfig.Type.CLIENT, ModConfig.Type.SERVER), mod.getConfigs().stream().map(ModConfig::type).toList());
        // Unlike the client run, no config screen factory is registered here.
        assertTrue(mod.getCustomExtension(IConfigScreenFactory.class).isEmpty());

        // The data generation subscriber is on the mod bus: the world's enchantments come from it.
        assertEquals(12, paths(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT)).size());

        // The client-only subscriber is left out of a server run, and the game bus refuses it.
        Minecraft client = new Minecraft();
        mod.getEventBus().post(new RegisterParticleProvidersEvent(client.particleEngine));
        // No provider is registered for the iced particle in a server run, so the engine makes no
        // particle from it.
        assertNull(client.particleEngine.createParticle(ModParticles.ICED_PARTICLE.get(), 0, 0, 0, 0, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> NeoForge.EVENT_BUS.register(EvenMoreEnchantments.ClientModEvents.class));
    }

    @Test
    void icedAndBleedingEntitiesSendParticlesWithoutTheClientConfig() throws Exception {
        ServerLevel level = TestGame.world(gameDir.resolve("fight"), "");
        ServerPlayer player = TestGame.spawn(level, new ServerPlayer(level));
        // The victims are 16 blocks apart on x, so the two counts stay separate.
        LivingEntity iced = ClientTest.hit(player, ModEnchantments.ICE_ASPECT, 8);
        LivingEntity bleeding = ClientTest.hit(player, ModEnchantments.BLEEDING, -8);

        level.tick();
        level.tick();
        // Two ticks send two of each: iced particles are sent here, whereas the client run with
        // showIcedParticles = false sent none.
        assertEquals(2, ClientTest.sentAround(level, ModParticles.ICED_PARTICLE.get(), iced));
        assertEquals(2, ClientTest.sentAround(level, ModParticles.BLEEDING_PARTICLE.get(), bleeding));
    }

    /**
     * Keeps only keys in the mod's namespace and returns their paths, so vanilla entries are
     * ignored.
     */
    private static List<String> paths(Registry<?> registry) {
        return registry.holders().stream().map(holder -> holder.key().location())
                .filter(id -> id.getNamespace().equals(EvenMoreEnchantments.MOD_ID)).map(id -> id.getPath()).toList();
    }
}
