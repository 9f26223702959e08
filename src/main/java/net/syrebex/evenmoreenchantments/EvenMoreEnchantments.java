/*
 * Serves as the mod's entry point, which the loader runs with the mod event bus and the mod
 * container. The constructor hands that bus to each deferred register so their entries are created
 * during the registry phase, adds the lifecycle listeners, and registers a client config for
 * particles and a server config for enchantment tuning. Annotated instance methods are hooked to
 * the game bus, while the nested client class binds sprite-based providers to the two particle
 * types when the client asks for them.
 */
package net.syrebex.evenmoreenchantments;

import com.mojang.logging.LogUtils;

import net.minecraft.core.particles.ParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.syrebex.evenmoreenchantments.effect.ModEffects;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantmentEffects;
import net.syrebex.evenmoreenchantments.particle.BleedingParticles;
import net.syrebex.evenmoreenchantments.particle.IcedParticles;
import net.syrebex.evenmoreenchantments.particle.ModParticles;
import net.syrebex.evenmoreenchantments.potion.ModPotion;

import org.slf4j.Logger;

@Mod(EvenMoreEnchantments.MOD_ID)
public class EvenMoreEnchantments
{
    /**
     * The namespace used by the deferred registers, the config files and the event subscriber
     * annotations, so changing it changes the ids under which registered entries and saved data
     * are found.
     */
    public static final String MOD_ID = "evenmoreenchantments";

    public static final Logger LOGGER = LogUtils.getLogger();

    public EvenMoreEnchantments(IEventBus modEventBus, ModContainer modContainer)
    {
        modEventBus.addListener(this::commonSetup);

        // Each call attaches a deferred register to the mod bus, so the calls must run here in the
        // constructor, before the registry phase fires.
        ModEnchantmentEffects.register(modEventBus);
        ModParticles.register(modEventBus);
        ModPotion.register(modEventBus);
        ModEffects.register(modEventBus);

        ModAttachmentTypes.register(modEventBus);

        // Hooks this instance's annotated methods, such as onServerStarting, to the game bus
        // rather than the mod bus.
        NeoForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);

        // The client spec holds the particle toggles read when particles are sent, and the server
        // spec holds the enchantment values, which are loaded per world when a server starts.
        modContainer.registerConfig(ModConfig.Type.CLIENT, ModConfigsSpec.PARTICLE_SPEC);
        modContainer.registerConfig(ModConfig.Type.SERVER, ModConfigsSpec.ENCHANTMENT_SPEC);

        // Builds the in-game config screen from the specs registered above. The screen is
        // client-only, so a dedicated server never links it.
        if (FMLEnvironment.dist.isClient()) {
            modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        }
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {

    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }


    /**
     * Loaded only on the client dist and listening on the mod bus, where particle provider
     * registration is fired.
     */
    @EventBusSubscriber(modid = EvenMoreEnchantments.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
            // The particle types are read with get(), so this relies on the particle registry
            // having been filled, and each provider receives the sprite set loaded for its type.
            event.registerSpriteSet(ModParticles.ICED_PARTICLE.get(), IcedParticles.Provider::new);
            event.registerSpriteSet(ModParticles.BLEEDING_PARTICLE.get(), BleedingParticles.Provider::new);
        }
    }
}
