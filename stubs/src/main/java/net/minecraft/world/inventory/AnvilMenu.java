// Stand-in for Minecraft 1.21.1: an anvil combining two stacks; NeoForge's AnvilUpdateEvent may take
// over the result, and cancelled leaves none.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

public class AnvilMenu {
    private final Player player;
    private ItemStack result = ItemStack.EMPTY;

    public AnvilMenu(Player player) {
        this.player = player;
    }

    /** The result for these inputs: the left stack with the right one's enchantments, unless an event says otherwise. */
    public ItemStack createResult(ItemStack left, ItemStack right) {
        AnvilUpdateEvent event = NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(left, right, player));
        if (event.isCanceled()) {
            result = ItemStack.EMPTY;
        } else if (!event.getOutput().isEmpty()) {
            result = event.getOutput();
        } else {
            result = left.copy();
            right.getEnchantments().forEach((key, level) -> result.getEnchantments().merge(key, level, Math::max));
        }
        return result;
    }
}
