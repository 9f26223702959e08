/*
 * Tests tool, armor, death and anvil enchantments in a client run. Each test starts a fresh world
 * and player. mine() places a block at a fixed position, clears all entities but the player,
 * breaks the block as the player and returns the dropped stacks, so each call sees only its own
 * drops. Tests then check drop counts, durability, placed-log tracking, inventory after respawn,
 * effects and anvil results.
 */
package net.syrebex.evenmoreenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.syrebex.evenmoreenchantments.block.PlacedLogData;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A player's tools, armor, death and anvil in the single-player game (a client run).
 */
class ToolsTest {
    private static final BlockPos POS = new BlockPos(4, 60, -7);
    @TempDir
    static Path gameDir;
    @TempDir
    Path worldFolder;
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT, gameDir);
    }

    @BeforeEach
    void start() throws Exception {
        level = TestGame.world(worldFolder, "");
        player = TestGame.spawn(level, new ServerPlayer(level));
    }

    private List<ItemStack> mine(Block block) {
        level.setBlock(POS, block.defaultBlockState(), 3);
        // Removing earlier drops and orbs limits both the returned list and later orb counts to
        // this block.
        level.getAllEntities().removeIf(entity -> entity != player);
        player.gameMode.destroyBlock(POS);
        // The block must be gone, or an empty drop list could come from a failed break.
        assertTrue(level.getBlockState(POS).is(Blocks.AIR));
        return level.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(drop -> ((ItemEntity) drop).getItem()).toList();
    }

    @Test
    void autoSmeltDropsSmeltedItemsAndTheBlocksExperience() {
        ItemStack pickaxe = TestGame.enchanted(level, Items.DIAMOND_PICKAXE, ModEnchantments.AUTO_SMELT, 1);
        player.setItemSlot(EquipmentSlot.MAINHAND, pickaxe);

        ItemStack ingots = mine(Blocks.COPPER_ORE).get(0);
        // The ore's raw copper comes out as ingots, at least 2 of them.
        assertTrue(ingots.is(Items.COPPER_INGOT) && ingots.getCount() >= 2, "raw copper drops 2 to 5");
        assertEquals(2, pickaxe.getDamageValue());
        // Stone's usual cobblestone drop comes out as stone.
        assertTrue(mine(Blocks.STONE).get(0).is(Items.STONE));

        ItemStack lapis = mine(Blocks.LAPIS_ORE).get(0);
        assertTrue(lapis.is(Items.LAPIS_LAZULI) && lapis.getCount() >= 4, "no smelting recipe");
        // These orbs come from the lapis ore alone, because mine() cleared older ones.
        int experience = level.getAllEntities().stream().filter(ExperienceOrb.class::isInstance).mapToInt(orb -> ((ExperienceOrb) orb).getValue()).sum();
        assertTrue(experience >= 2 && experience <= 5);
        assertEquals(6, pickaxe.getDamageValue());

        player.setGameMode(GameType.CREATIVE);
        // In creative mode, breaking drops nothing and costs no durability.
        assertEquals(List.of(), mine(Blocks.COPPER_ORE));
        assertEquals(6, pickaxe.getDamageValue());
    }

    @Test
    void foresterGivesBonusLogsForNaturalLogsOnly() throws Exception {
        player.setItemSlot(EquipmentSlot.MAINHAND, TestGame.enchanted(level, Items.DIAMOND_AXE, ModEnchantments.FORESTER, 3));
        // A fixed seed makes the twenty random bonuses repeatable, so the exact set of counts can
        // be asserted.
        level.random.setSeed(7);
        Set<Integer> counts = new TreeSet<>();
        for (int log = 0; log < 20; log++) counts.add(mine(Blocks.OAK_LOG).get(0).getCount());
        assertEquals(Set.of(1, 3, 4, 5), counts, "1, or 1 + a multiplier of 2 to 4");

        // Placing the log as the player records its position as placed.
        player.gameMode.placeBlock(POS, Blocks.OAK_LOG.defaultBlockState());
        assertTrue(PlacedLogData.get(level).isPlaced(POS));
        level.save();
        // Saving, then opening a new world in the same folder, reads the record back.
        assertTrue(PlacedLogData.get(TestGame.world(worldFolder, "")).isPlaced(POS), "kept across a restart");

        level.getAllEntities().removeIf(entity -> entity != player);
        player.gameMode.destroyBlock(POS);
        // The placed log drops a single log with no bonus, and breaking it removes the record;
        // index 0 is the player and index 1 the drop.
        assertEquals(1, ((ItemEntity) level.getAllEntities().get(1)).getItem().getCount());
        assertFalse(PlacedLogData.get(level).isPlaced(POS));
    }

    @Test
    void soulboundItemsComeBackToTheirSlotsOnRespawn() {
        player.getInventory().setItem(5, TestGame.enchanted(level, Items.DIAMOND_SWORD, ModEnchantments.SOUL_BOUND, 1));
        player.getInventory().setItem(0, new ItemStack(Items.STICK));
        // 100 magic damage kills the player.
        player.hurt(player.damageSources().magic(), 100);

        assertEquals(Items.STICK, ((ItemEntity) level.getAllEntities().get(1)).getItem().getItem());
        // Only the stick drops: the player and the stick are the only entities, and slot 5 is
        // empty because the soulbound sword was not dropped.
        assertEquals(2, level.getAllEntities().size());
        assertTrue(player.getInventory().getItem(5).isEmpty());

        // respawn returns the new player; slot 5 holds a sword with the same enchantments, and
        // slot 0 stays empty.
        Inventory respawned = level.getServer().getPlayerList().respawn(player, false).getInventory();
        assertEquals(TestGame.enchanted(level, Items.DIAMOND_SWORD, ModEnchantments.SOUL_BOUND, 1).getEnchantments(), respawned.getItem(5).getEnchantments());
        assertTrue(respawned.getItem(5).is(Items.DIAMOND_SWORD) && respawned.getItem(0).isEmpty());
    }

    @Test
    void visionGivesNightVisionWhileWornAndTakesOnlyItsOwnAway() {
        ItemStack helmet = TestGame.enchanted(level, Items.DIAMOND_HELMET, ModEnchantments.VISION, 1);
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        // The tick applies night vision while the helmet is worn, and taking the helmet off
        // removes the effect with no tick in between.
        level.tick();
        assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        assertNull(player.getEffect(MobEffects.NIGHT_VISION));

        // Night vision the player already had is still there after the helmet comes off.
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 3600, 0));
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        level.tick();
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
    }

    @Test
    void curseOfUselessnessLeavesTheAnvilWithoutAResult() {
        ItemStack cursed = TestGame.enchanted(level, Items.DIAMOND_SWORD, ModEnchantments.USELESSNESS, 1);
        AnvilMenu anvil = new AnvilMenu(player);
        // A cursed sword in either anvil slot gives an empty result, while two plain swords do
        // combine.
        assertTrue(anvil.createResult(cursed, new ItemStack(Items.DIAMOND_SWORD)).isEmpty());
        assertTrue(anvil.createResult(new ItemStack(Items.DIAMOND_SWORD), cursed).isEmpty());
        assertFalse(anvil.createResult(new ItemStack(Items.DIAMOND_SWORD), new ItemStack(Items.DIAMOND_SWORD)).isEmpty());
    }
}
