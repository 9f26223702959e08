/*
 * Registers two potions, each wrapping one effect from the mod's effect holders, through a
 * deferred register that register binds to the mod event bus.
 */
package net.syrebex.evenmoreenchantments.potion;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.syrebex.evenmoreenchantments.effect.ModEffects;

public class ModPotion {
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(BuiltInRegistries.POTION, "evenmoreenchantments");

    public static final Holder<Potion> ICED_POTION = POTIONS.register("iced_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.ICED_EFFECT, 60*20, 0)));

    public static final Holder<Potion> BLEEDING_POTION = POTIONS.register("bleeding_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.BLEEDING_EFFECT, 60*20, 0)));

    /**
     * Attaching the register here is what makes both holders resolve once registry events run.
     */
    public static void register(IEventBus eventBus) {
        POTIONS.register(eventBus);
    }
}
