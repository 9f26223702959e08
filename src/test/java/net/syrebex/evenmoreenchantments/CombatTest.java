/*
 * Tests sword enchantments in a client run. Each test starts a world in its own temporary folder
 * with the given server config TOML, spawns a player holding an enchanted diamond sword and hits
 * freshly spawned mobs. It then checks effects, health, damage events or dropped items. The mod is
 * loaded once for the class into a shared game folder.
 */
package net.syrebex.evenmoreenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.syrebex.evenmoreenchantments.datagen.ModDamageTypes;
import net.syrebex.evenmoreenchantments.effect.ModEffects;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A player's sword hits and kills in the single-player game (a client run).
 */
class CombatTest {
    @TempDir
    static Path gameDir;
    /**
     * This is a per-test folder, and player() may start several worlds in it within one test, each
     * rewriting the server config first.
     */
    @TempDir
    Path worldFolder;

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT, gameDir);
    }

    private ServerPlayer player(String serverConfig, ResourceKey<Enchantment> enchantment, int level) throws Exception {
        ServerLevel world = TestGame.world(worldFolder, serverConfig);
        ServerPlayer player = TestGame.spawn(world, new ServerPlayer(world));
        player.setItemSlot(EquipmentSlot.MAINHAND, TestGame.enchanted(world, Items.DIAMOND_SWORD, enchantment, level));
        return player;
    }

    /**
     * Sets the victim's health before the hit, so a test chooses whether one blow kills it.
     */
    private static LivingEntity hit(ServerPlayer player, EntityType<?> type, float health) {
        LivingEntity victim = (LivingEntity) TestGame.spawn(player.serverLevel(), type.create(player.level()));
        victim.setHealth(health);
        player.attack(victim);
        return victim;
    }

    /**
     * Puts duration and amplifier in one string, so a single compare checks both.
     */
    private static String effect(LivingEntity entity, Holder<MobEffect> effect) {
        MobEffectInstance instance = entity.getEffect(effect);
        return instance.getDuration() + " ticks at " + instance.getAmplifier();
    }

    @Test
    void poisonAndWitherAspectPoisonAndWitherTheVictim() throws Exception {
        // Level 2 poison gives 80 ticks at amplifier 1, and level 1 wither gives 40 ticks at
        // amplifier 0.
        assertEquals("80 ticks at 1", effect(hit(player("", ModEnchantments.POISON_ASPECT, 2), EntityType.ZOMBIE, 20), MobEffects.POISON));
        assertEquals("40 ticks at 0", effect(hit(player("", ModEnchantments.WITHER_ASPECT, 1), EntityType.ZOMBIE, 20), MobEffects.WITHER));
    }

    @Test
    void iceAspectFreezesTheVictimUntilTheEffectEnds() throws Exception {
        LivingEntity victim = hit(player("", ModEnchantments.ICE_ASPECT, 2), EntityType.ZOMBIE, 20);
        assertEquals("80 ticks at 1", effect(victim, ModEffects.ICED_EFFECT));
        // Movement speed and jump strength are both zero while iced, so their sum is zero.
        assertEquals(0, victim.getAttributeValue(Attributes.MOVEMENT_SPEED) + victim.getAttributeValue(Attributes.JUMP_STRENGTH));
        for (int tick = 0; tick < 80; tick++) ((ServerLevel) victim.level()).tick();
        // After the 80 ticks the effect has ended and jump strength is back at 0.42.
        assertEquals(0.42, victim.getAttributeValue(Attributes.JUMP_STRENGTH));
    }

    @Test
    void bleedingDealsBleedDamageOnIrregularTicks() throws Exception {
        // 200 health keeps the dragon alive through the hit and all 80 ticks of bleeding.
        LivingEntity victim = hit(player("", ModEnchantments.BLEEDING, 2), EntityType.ENDER_DRAGON, 200);
        assertEquals("80 ticks at 1", effect(victim, ModEffects.BLEEDING_EFFECT));
        List<Float> bleeds = new ArrayList<>();
        // Records the final amount of each bleed-type damage, so the bleeds can be counted and
        // their total checked.
        NeoForge.EVENT_BUS.addListener(LivingDamageEvent.Post.class, event -> {
            if (event.getSource().is(ModDamageTypes.BLEED)) bleeds.add(event.getNewDamage());
        });
        for (int tick = 0; tick < 80; tick++) ((ServerLevel) victim.level()).tick();
        assertFalse(bleeds.isEmpty());
        // Expected health is 200, minus the sword's 7, minus 1.5 per recorded bleed; with 10
        // bleeds that is 178.
        assertEquals(200 - 7 - 1.5f * bleeds.size(), victim.getHealth(), 1e-3, bleeds::toString);
        assertFalse(victim.hasEffect(ModEffects.BLEEDING_EFFECT));
    }

    @Test
    void potionsCarryTheirEffectForAMinute() {
        for (String effect : List.of("iced", "bleeding")) {
            MobEffectInstance instance = BuiltInRegistries.POTION.get(ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", effect + "_potion")).getEffects().get(0);
            // 1200 ticks is one minute at 20 ticks per second.
            assertEquals(effect + " 1200", instance.getEffect().unwrapKey().get().location().getPath() + " " + instance.getDuration());
        }
    }

    @Test
    void lifeStealHealsBelowFullHealthWhenSwitchedOn() throws Exception {
        String config = "[EnchantmentSettingsLifeSteal]\nlifeStealRate = 100\n";
        ServerPlayer player = player(config, ModEnchantments.LIFE_STEAL, 2);
        hit(player, EntityType.ZOMBIE, 20);
        // At full health the hit heals nothing.
        assertEquals(20, player.getHealth());
        player.setHealth(10);
        hit(player, EntityType.ZOMBIE, 20);
        // Expected health is 10 plus 7 damage times 0.1 times enchantment level 2, which is 11.4.
        assertEquals(10 + 7 * 0.1f * 2, player.getHealth(), 1e-4);

        // A new world in the same folder, with activateLifeSteal switched off, heals nothing.
        player = player(config + "activateLifeSteal = false\n", ModEnchantments.LIFE_STEAL, 2);
        player.setHealth(10);
        hit(player, EntityType.ZOMBIE, 20);
        assertEquals(10, player.getHealth());
    }

    @Test
    void curseOfBackfireHurtsTheAttackerOnce() throws Exception {
        ServerPlayer player = player("", ModEnchantments.CURSE_OF_BACKFIRE, 2);
        assertEquals(13, hit(player, EntityType.ZOMBIE, 20).getHealth());
        // The zombie lost the full 7, and the attacker takes 7 times 0.2, leaving 18.6.
        assertEquals(20 - 7 * 0.2f, player.getHealth(), 1e-4);
    }

    @Test
    void headHunterDropsTheHeadOfAListedMob() throws Exception {
        // With a chance of 100, a listed mob always drops its head in this test.
        String chance = "[EnchantmentSettingsHeadHunter]\nheadHunterDropChange = 100\n";
        assertEquals(List.of(Items.ZOMBIE_HEAD), drops(hit(player(chance, ModEnchantments.HEAD_HUNTER, 1), EntityType.ZOMBIE, 1)));
        // A cow gets no head, and neither does a zombie killed by a sword without head hunter.
        assertEquals(List.of(), drops(hit(player(chance, ModEnchantments.HEAD_HUNTER, 1), EntityType.COW, 1)));
        assertEquals(List.of(), drops(hit(player(chance, ModEnchantments.LIFE_STEAL, 1), EntityType.ZOMBIE, 1)));
    }

    /**
     * Collects the item of each item entity in the victim's level.
     */
    private static List<?> drops(LivingEntity victim) {
        return ((ServerLevel) victim.level()).getAllEntities().stream().filter(ItemEntity.class::isInstance)
                .map(drop -> ((ItemEntity) drop).getItem().getItem()).toList();
    }
}
