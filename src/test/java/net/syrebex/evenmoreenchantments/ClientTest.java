/*
 * Tests a client run against a game folder whose client config turns iced particles off. It covers
 * config loading and rewriting, the config screen, data generation output, and particles that the
 * server sends around iced and bleeding mobs and the client then makes. All tests share one static
 * game folder and the mod container loaded once before them, and each world lives in its own
 * subfolder. The static hit and sentAround helpers are reused by the server-run tests.
 */
package net.syrebex.evenmoreenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;
import net.syrebex.evenmoreenchantments.particle.BleedingParticles;
import net.syrebex.evenmoreenchantments.particle.IcedParticles;
import net.syrebex.evenmoreenchantments.particle.ModParticles;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A client run, loaded as the launcher loads it, whose client config file sets showIcedParticles = false.
 */
class ClientTest {
    @TempDir
    static Path gameDir;
    static ModContainer mod;

    @BeforeAll
    static void load() throws Exception {
        // The client config file must exist before loading, because the loader reads it then;
        // showBleedParticle is left out so its default can be checked.
        Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("evenmoreenchantments-client.toml"),
                "[ParticleSettings]\nshowIcedParticles = false\n");
        // Reading a value before the mod is loaded throws, which shows that the later value comes
        // from the file.
        assertThrows(IllegalStateException.class, ModConfigsSpec.SHOW_ICED_PARTICLES::get);
        mod = ModLoader.load(Dist.CLIENT, gameDir).get(0);
    }

    @Test
    void loadsConfigsFromTheirFilesWithDefaultsForMissingAndOutOfRangeValues() throws Exception {
        // The server config is read only when a world starts, so it is still unreadable after the
        // mod load.
        assertThrows(IllegalStateException.class, ModConfigsSpec.LIFESTEAL_RATE::get);
        TestGame.world(gameDir.resolve("saves/settings"), """
                [EnchantmentSettingsLifeSteal]
                activateLifeSteal = false
                lifeStealRate = 500
                [EnchantmentSettingsHeadHunter]
                headHunterDropChange = 55
                """);

        assertFalse(ModConfigsSpec.SHOW_ICED_PARTICLES.get());
        assertTrue(ModConfigsSpec.SHOW_BLEED_PARTICLES.get());
        assertFalse(ModConfigsSpec.ACTIVATE_LIFESTEAL.get());
        // lifeStealRate = 500 is out of range and falls back to 10; the heal percentage and
        // durability use are missing and take 10 and 2; the drop chance 55 is kept as written.
        assertEquals(List.of(10, 10, 2, 55), List.of(ModConfigsSpec.LIFESTEAL_RATE.get(), ModConfigsSpec.LIFESTEAL_HEAL_PERCENTAGE.get(),
                ModConfigsSpec.AUTO_SMELT_DURABILITY_USE.get(), ModConfigsSpec.HEAD_HUNTER_DROP_CHANCE.get()));
        assertTrue(Files.readString(gameDir.resolve("config/evenmoreenchantments-client.toml")).contains("showBleedParticle = true"));
        String serverConfig = Files.readString(gameDir.resolve("saves/settings/serverconfig/evenmoreenchantments-server.toml"));
        // The world's server config file is rewritten with the corrected and the missing values.
        assertTrue(serverConfig.contains("lifeStealRate = 10") && serverConfig.contains("autoSmeltDurabilityUse = 2"), serverConfig);

        // A client run registers a config screen factory, while the server-run test finds none.
        ConfigurationScreen screen = (ConfigurationScreen) mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null);
        assertSame(mod, screen.getMod());
    }

    @Test
    void dataGenerationWritesTheEnchantmentsDamageTypeAndTags() throws Exception {
        Path data = gameDir.resolve("generated");
        ModLoader.gatherData(data).run();
        data = data.resolve("data");

        try (var files = Files.list(data.resolve("evenmoreenchantments/enchantment"))) {
            // One JSON file per enchantment, matching the twelve enchantments the server-run test
            // finds in a world.
            assertEquals(12, files.count());
        }
        assertEquals(JsonParser.parseString("""
                {"description": "enchantment.evenmoreenchantments.poison_aspect",
                 "definition": {"supported_items": "#minecraft:enchantable/sword", "primary_items": "#minecraft:enchantable/sword",
                  "weight": 5, "max_level": 2, "min_cost": {"base": 5, "per_level_above_first": 7},
                  "max_cost": {"base": 25, "per_level_above_first": 7}, "anvil_cost": 2, "slots": ["mainhand"]},
                 "exclusive_set": "#evenmoreenchantments:exclusive_set_aspects",
                 "effects": {"minecraft:post_attack": [{"enchanted": "attacker", "affected": "victim", "effect": {"type": "evenmoreenchantments:poison_aspect"}}]}}"""),
                read(data.resolve("evenmoreenchantments/enchantment/poison_aspect.json")));
        // The shared exclusive set lists vanilla fire aspect and four mod aspects, so an item can
        // hold only one of them.
        assertEquals(JsonParser.parseString("{\"values\": [\"minecraft:fire_aspect\", \"evenmoreenchantments:ice_aspect\", \"evenmoreenchantments:poison_aspect\","
                + " \"evenmoreenchantments:bleeding\", \"evenmoreenchantments:wither_aspect\"]}"), read(data.resolve("evenmoreenchantments/tags/enchantment/exclusive_set_aspects.json")));
        assertEquals(JsonParser.parseString("{\"msg_id\": \"bleed\", \"exhaustion\": 0.1}"), read(data.resolve("evenmoreenchantments/damage_type/bleed.json")));
        assertEquals(JsonParser.parseString("{\"values\": [\"evenmoreenchantments:bleed\"]}"), read(data.resolve("minecraft/tags/damage_type/bypasses_armor.json")));
    }

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file));
    }

    @Test
    void icedAndBleedingEntitiesSendParticlesThatTheClientMakes() throws Exception {
        ServerLevel level = TestGame.world(gameDir.resolve("saves/particles"), "");
        ServerPlayer player = TestGame.spawn(level, new ServerPlayer(level));
        // The victims stand 16 blocks apart on x, so a particle counted for one cannot fall inside
        // the other's box.
        LivingEntity iced = hit(player, ModEnchantments.ICE_ASPECT, 8);
        LivingEntity bleeding = hit(player, ModEnchantments.BLEEDING, -8);

        level.tick();
        // With showIcedParticles = false no iced particles are sent, while bleeding ones still
        // are, one per tick.
        assertEquals(0, sentAround(level, ModParticles.ICED_PARTICLE.get(), iced));
        assertEquals(1, sentAround(level, ModParticles.BLEEDING_PARTICLE.get(), bleeding));

        Files.writeString(gameDir.resolve("config/evenmoreenchantments-client.toml"), "[ParticleSettings]\nshowIcedParticles = true\n");
        // Reloads the client config from its rewritten file so that the next tick sends iced
        // particles.
        ModLoader.loadConfigs(ModConfig.Type.CLIENT, gameDir.resolve("config"));
        // Clears the first tick's records so only the second tick is counted.
        level.getSentParticles().clear();
        level.tick();
        assertEquals(1, sentAround(level, ModParticles.ICED_PARTICLE.get(), iced));
        assertEquals(1, sentAround(level, ModParticles.BLEEDING_PARTICLE.get(), bleeding));
        // The client made one bleeding particle in the first tick, then the iced victim's particle
        // and a bleeding one in the second tick.
        assertEquals(List.of(BleedingParticles.class, IcedParticles.class, BleedingParticles.class),
                Minecraft.getInstance().particleEngine.getParticles().stream().map(Object::getClass).toList());
    }

    /**
     * Spawns a zombie, moves it to (x, 70, 2), gives the player a sword with the enchantment at
     * level 1 and attacks once.
     */
    static LivingEntity hit(ServerPlayer player, net.minecraft.resources.ResourceKey<net.minecraft.world.item.enchantment.Enchantment> enchantment, double x) {
        LivingEntity victim = TestGame.spawn(player.serverLevel(), EntityType.ZOMBIE.create(player.level()));
        victim.setPos(x, 70, 2);
        player.setItemSlot(EquipmentSlot.MAINHAND, TestGame.enchanted(player.serverLevel(), Items.DIAMOND_SWORD, enchantment, 1));
        player.attack(victim);
        return victim;
    }

    /**
     * Counts sent particles of the type within the entity's bounding-box column: x and z no more
     * than half its width from its position, y from its feet to its top; with a half width of 0.3,
     * a particle 0.4 off on x is not counted.
     */
    static long sentAround(ServerLevel level, ParticleOptions type, LivingEntity entity) {
        double halfWidth = entity.getBbWidth() / 2;
        return level.getSentParticles().stream().filter(sent -> sent.type() == type
                && Math.abs(sent.x() - entity.getX()) <= halfWidth && Math.abs(sent.z() - entity.getZ()) <= halfWidth
                && sent.y() >= entity.getY() && sent.y() <= entity.getY() + entity.getBbHeight()).count();
    }
}
