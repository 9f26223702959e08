/*
 * Registers the codecs of the mod's custom enchantment entity effects, so enchantment definitions
 * naming types such as evenmoreenchantments:poison_aspect can be decoded into the matching effect
 * classes.
 */
package net.syrebex.evenmoreenchantments.enchantment;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.syrebex.evenmoreenchantments.enchantment.custom.BleedingEnchantmentEffect;
import net.syrebex.evenmoreenchantments.enchantment.custom.IceAspectEnchantmentEffect;
import net.syrebex.evenmoreenchantments.enchantment.custom.PoisonAspectEnchantmentEffect;
import net.syrebex.evenmoreenchantments.enchantment.custom.VisionEnchantmentEffect;
import net.syrebex.evenmoreenchantments.enchantment.custom.WitherAspectEnchantmentEffect;

public class ModEnchantmentEffects {

    /**
     * Backed by the vanilla enchantment entity effect type registry; its entries only exist after
     * register hooks it into the mod event bus.
     */
    public static final DeferredRegister<MapCodec<? extends EnchantmentEntityEffect>> ENTITY_ENCHANTMENT_EFFECTS =
            DeferredRegister.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, "evenmoreenchantments");

    /**
     * Each entry hands back the CODEC field of its effect class; the registry name is what data
     * files use as the effect type.
     */
    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> POISON_ASPECT =
            ENTITY_ENCHANTMENT_EFFECTS.register("poison_aspect", () -> PoisonAspectEnchantmentEffect.CODEC);

    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> WITHER_ASPECT =
            ENTITY_ENCHANTMENT_EFFECTS.register("wither_aspect", () -> WitherAspectEnchantmentEffect.CODEC);

    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> ICE_ASPECT =
            ENTITY_ENCHANTMENT_EFFECTS.register("ice_aspect", () -> IceAspectEnchantmentEffect.CODEC);

    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> BLEEDING =
            ENTITY_ENCHANTMENT_EFFECTS.register("bleeding", () -> BleedingEnchantmentEffect.CODEC);

    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> VISION =
            ENTITY_ENCHANTMENT_EFFECTS.register("vision", () -> VisionEnchantmentEffect.CODEC);

    /**
     * Must run during mod construction, because the registry is filled from the event bus
     * registration events.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_ENCHANTMENT_EFFECTS.register(eventBus);
    }

}
