package net.syrebex.evenmoreenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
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

    private static LivingEntity hit(ServerPlayer player, EntityType<?> type) {
        LivingEntity victim = (LivingEntity) TestGame.spawn(player.serverLevel(), type.create(player.level()));
        player.attack(victim);
        return victim;
    }

    @Test
    void poisonAndWitherAspectPoisonAndWitherTheVictim() throws Exception {
        MobEffectInstance poison = hit(player("", ModEnchantments.POISON_ASPECT, 2), EntityType.ZOMBIE).getEffect(MobEffects.POISON);
        assertEquals(List.of(40, 1), List.of(poison.getDuration(), poison.getAmplifier()));
        MobEffectInstance wither = hit(player("", ModEnchantments.WITHER_ASPECT, 1), EntityType.ZOMBIE).getEffect(MobEffects.WITHER);
        assertEquals(List.of(20, 0), List.of(wither.getDuration(), wither.getAmplifier()));
    }

    @Test
    void iceAspectFreezesTheVictimUntilTheEffectEnds() throws Exception {
        ServerPlayer player = player("", ModEnchantments.ICE_ASPECT, 2);
        LivingEntity victim = hit(player, EntityType.ZOMBIE);
        assertEquals(List.of(80, 1), List.of(victim.getEffect(ModEffects.ICED_EFFECT).getDuration(), victim.getEffect(ModEffects.ICED_EFFECT).getAmplifier()));
        assertEquals(0, victim.getAttributeValue(Attributes.MOVEMENT_SPEED));
        assertEquals(0, victim.getAttributeValue(Attributes.JUMP_STRENGTH));

        for (int tick = 0; tick < 80; tick++) player.serverLevel().tick();
        assertFalse(victim.hasEffect(ModEffects.ICED_EFFECT));
        assertEquals(0.42, victim.getAttributeValue(Attributes.JUMP_STRENGTH));
    }

    @Test
    void bleedingDealsBleedDamageOnIrregularTicks() throws Exception {
        ServerPlayer player = player("", ModEnchantments.BLEEDING, 2);
        LivingEntity victim = hit(player, EntityType.ZOMBIE);
        assertEquals(80, victim.getEffect(ModEffects.BLEEDING_EFFECT).getDuration());

        List<Float> bleeds = new ArrayList<>();
        NeoForge.EVENT_BUS.addListener(LivingDamageEvent.Post.class, event -> {
            if (event.getEntity() == victim && event.getSource().is(ModDamageTypes.BLEED)) bleeds.add(event.getNewDamage());
        });
        for (int tick = 0; tick < 80; tick++) player.serverLevel().tick();
        assertFalse(bleeds.isEmpty());
        assertTrue(bleeds.stream().allMatch(damage -> damage == 1.5f), bleeds::toString);
        assertEquals(Math.max(0, 20 - 7 - 1.5f * bleeds.size()), victim.getHealth(), 1e-4);
    }

    @Test
    void potionsCarryTheirEffectForAMinute() {
        for (String name : List.of("iced_potion", "bleeding_potion")) {
            Potion potion = BuiltInRegistries.POTION.get(ResourceLocation.fromNamespaceAndPath(EvenMoreEnchantments.MOD_ID, name));
            MobEffectInstance effect = potion.getEffects().get(0);
            assertEquals(1200, effect.getDuration());
            assertEquals(name.equals("iced_potion") ? ModEffects.ICED_EFFECT : ModEffects.BLEEDING_EFFECT, effect.getEffect());
        }
    }

    @Test
    void lifeStealHealsBelowFullHealthWhenSwitchedOn() throws Exception {
        ServerPlayer player = player("[EnchantmentSettingsLifeSteal]\nlifeStealRate = 100\n", ModEnchantments.LIFE_STEAL, 2);
        hit(player, EntityType.ZOMBIE);
        assertEquals(20, player.getHealth());
        player.setHealth(10);
        hit(player, EntityType.ZOMBIE);
        assertEquals(10 + 7 * 0.1f * 2, player.getHealth(), 1e-4);

        player = player("[EnchantmentSettingsLifeSteal]\nlifeStealRate = 100\nactivateLifeSteal = false\n", ModEnchantments.LIFE_STEAL, 2);
        player.setHealth(10);
        hit(player, EntityType.ZOMBIE);
        assertEquals(10, player.getHealth());
    }

    @Test
    void curseOfBackfireHurtsTheAttackerOnce() throws Exception {
        ServerPlayer player = player("", ModEnchantments.CURSE_OF_BACKFIRE, 2);
        LivingEntity victim = hit(player, EntityType.ZOMBIE);
        assertEquals(13, victim.getHealth());
        assertEquals(20 - 7 * 0.2f, player.getHealth(), 1e-4);
    }

    @Test
    void headHunterDropsTheHeadOfAListedMob() throws Exception {
        String chance = "[EnchantmentSettingsHeadHunter]\nheadHunterDropChange = 100\n";
        assertEquals(List.of(Items.ZOMBIE_HEAD), kill(player(chance, ModEnchantments.HEAD_HUNTER, 1), EntityType.ZOMBIE));
        assertEquals(List.of(), kill(player(chance, ModEnchantments.HEAD_HUNTER, 1), EntityType.COW));
        assertEquals(List.of(), kill(player(chance, ModEnchantments.LIFE_STEAL, 1), EntityType.ZOMBIE));
    }

    private static List<Item> kill(ServerPlayer player, EntityType<?> type) {
        LivingEntity victim = (LivingEntity) TestGame.spawn(player.serverLevel(), type.create(player.level()));
        victim.setPos(3, 64, 5);
        victim.setHealth(1);
        player.attack(victim);
        assertTrue(victim.isDeadOrDying());
        return player.serverLevel().getAllEntities().stream().filter(ItemEntity.class::isInstance).map(entity -> (ItemEntity) entity)
                .filter(drop -> drop.getX() == 3 && drop.getY() == 64 && drop.getZ() == 5).map(drop -> drop.getItem().getItem()).toList();
    }
}
