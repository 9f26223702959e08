package net.syrebex.evenmoreenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A client run: the client config from the game folder, the server config from the world's.
 */
class SettingsTest {
    @TempDir
    Path gameDir;

    @Test
    void loadsConfigsFromTheirFilesWithDefaultsForMissingAndOutOfRangeValues() throws Exception {
        Path clientConfig = Files.createDirectories(gameDir.resolve("config")).resolve("evenmoreenchantments-client.toml");
        Files.writeString(clientConfig, "[ParticleSettings]\nshowIcedParticles = false\n");
        assertThrows(IllegalStateException.class, ModConfigsSpec.SHOW_ICED_PARTICLES::get);

        ModContainer mod = ModLoader.load(Dist.CLIENT, gameDir).get(0);
        assertThrows(IllegalStateException.class, ModConfigsSpec.LIFESTEAL_RATE::get);
        TestGame.world(gameDir.resolve("saves/world"), """
                [EnchantmentSettingsLifeSteal]
                activateLifeSteal = false
                lifeStealRate = 500
                [EnchantmentSettingsHeadHunter]
                headHunterDropChange = 55
                """);

        assertFalse(ModConfigsSpec.SHOW_ICED_PARTICLES.get());
        assertTrue(ModConfigsSpec.SHOW_BLEED_PARTICLES.get());
        assertFalse(ModConfigsSpec.ACTIVATE_LIFESTEAL.get());
        assertEquals(10, ModConfigsSpec.LIFESTEAL_RATE.get());
        assertEquals(10, ModConfigsSpec.LIFESTEAL_HEAL_PERCENTAGE.get());
        assertEquals(2, ModConfigsSpec.AUTO_SMELT_DURABILITY_USE.get());
        assertEquals(55, ModConfigsSpec.HEAD_HUNTER_DROP_CHANGE.get());
        assertTrue(Files.readString(clientConfig).contains("showBleedParticle = true"), Files.readString(clientConfig));
        String serverConfig = Files.readString(gameDir.resolve("saves/world/serverconfig/evenmoreenchantments-server.toml"));
        assertTrue(serverConfig.contains("lifeStealRate = 10") && serverConfig.contains("autoSmeltDurabilityUse = 2"), serverConfig);

        Screen screen = mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null);
        assertSame(mod, ((ConfigurationScreen) screen).getMod());
    }
}
