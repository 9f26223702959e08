/*
 * Replaces the normal drops of a block broken by a survival-mode player whose equipment carries
 * the auto-smelt enchantment with smelted versions. onBlockBreak collects the drops and experience
 * while the block is still in place, cancels the break, removes the block itself, wears down the
 * held tool, and then spawns each drop. Each drop goes through getSmeltedResult, and drops with no
 * smelting recipe come out unchanged.
 */
package net.syrebex.evenmoreenchantments.enchantment.events;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.syrebex.evenmoreenchantments.ModConfigsSpec;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

@EventBusSubscriber(modid = "evenmoreenchantments")
public class AutoSmeltEvent {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Runs only on the server, and creative or spectator breaks keep their normal behaviour.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (event.getPlayer().isCreative() || event.getPlayer().isSpectator()) return;

        ItemStack heldItem = event.getPlayer().getMainHandItem();

        Optional<Holder.Reference<Enchantment>> enchantment = serverLevel.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(ModEnchantments.AUTO_SMELT);
        if (enchantment.isEmpty()) return;
        // The level comes from the player's equipped items, not from heldItem alone, and a missing
        // registry entry or a level of zero ends the handler before anything changes.
        int level = EnchantmentHelper.getEnchantmentLevel(enchantment.get(), event.getPlayer());
        if (level <= 0) return;

        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        BlockEntity blockEntity = serverLevel.getBlockEntity(pos);
        // Drops and experience must be read before removeBlock, because afterwards neither the
        // block entity nor the state is at this position.
        List<ItemStack> drops = Block.getDrops(state, serverLevel, pos, blockEntity, event.getPlayer(), heldItem);

        int xpToDrop = state.getExpDrop(serverLevel, pos, blockEntity, event.getPlayer(), heldItem);

        // Cancel the vanilla break and drop the (smelted) items manually
        event.setCanceled(true);
        // Cancelling the event stops the block from being broken, so the block has to be removed
        // here or it would stay in the world.
        serverLevel.removeBlock(pos, false);

        if (event.getPlayer() instanceof ServerPlayer serverPlayer) {
            // The durability cost comes from config, and the callback reports the broken main-hand
            // item to the player.
            heldItem.hurtAndBreak(ModConfigsSpec.AUTO_SMELT_DURABILITY_USE.get(), serverLevel, serverPlayer, item ->
                    event.getPlayer().onEquippedItemBroken(item, EquipmentSlot.MAINHAND));
        }

        for (ItemStack drop : drops) {
            ItemStack smelted = getSmeltedResult(drop, serverLevel);

            if (!smelted.isEmpty()) {
                // The drop's count replaces the recipe's result count: three raw ore items become
                // three smelted items, whatever count the recipe gives.
                smelted.setCount(drop.getCount());
                Containers.dropItemStack(serverLevel, pos.getX(), pos.getY(), pos.getZ(), smelted);
            } else {
                Containers.dropItemStack(serverLevel, pos.getX(), pos.getY(), pos.getZ(), drop);
            }
        }

        if (xpToDrop > 0) {
            // Only the block's own experience is spawned, with no smelting experience added.
            serverLevel.addFreshEntity(new ExperienceOrb(serverLevel, pos.getX(), pos.getY(), pos.getZ(), xpToDrop));
        }
    }

    private static ItemStack getSmeltedResult(ItemStack input, ServerLevel level) {
        SingleRecipeInput recipeInput = new SingleRecipeInput(input);
        Optional<RecipeHolder<SmeltingRecipe>> recipe = level.getRecipeManager().getRecipeFor(RecipeType.SMELTING, recipeInput, level);

        if (recipe.isPresent()) {
            // Copied because the caller changes the count, and doing that on the recipe's own
            // result stack would alter the recipe.
            return recipe.get().value().getResultItem(level.registryAccess()).copy();
        }

        return ItemStack.EMPTY;
    }
}
