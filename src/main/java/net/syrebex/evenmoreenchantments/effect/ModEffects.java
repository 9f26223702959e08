/*
 * Declares the mod's mob effects in a deferred register, which register must attach to the mod
 * event bus before the effect holders can be resolved.
 */
package net.syrebex.evenmoreenchantments.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "evenmoreenchantments");

    /**
     * Both modifiers add -1 as ADD_MULTIPLIED_TOTAL, multiplying final speed and jump strength by
     * (1 + -1) = 0, so an iced entity cannot walk or jump.
     */
    public static final Holder<MobEffect> ICED_EFFECT = MOB_EFFECTS.register("iced", () ->
            new IcedEffect(MobEffectCategory.HARMFUL, 0x80a9f4)
                    .addAttributeModifier(Attributes.MOVEMENT_SPEED,
                            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "iced"),
                            -1d, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(Attributes.JUMP_STRENGTH,
                            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "iced"),
                            -1d, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
    );

    /**
     * Bleeding carries no attribute modifiers; its damage comes from BleedingEffect's tick
     * methods.
     */
    public static final Holder<MobEffect> BLEEDING_EFFECT = MOB_EFFECTS.register("bleeding", () ->
            new BleedingEffect(MobEffectCategory.HARMFUL, 0x6a222f)
    );

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
