package net.syrebex.evenmoreenchantments;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Starts worlds in the stand-in game after the loader has loaded the mod, as the launcher does.
 */
final class TestGame {

    /** A world in the folder, whose server config file holds the given TOML before it starts. */
    static ServerLevel world(Path folder, String serverConfig) throws IOException {
        Files.createDirectories(folder.resolve("serverconfig"));
        Files.writeString(folder.resolve("serverconfig/evenmoreenchantments-server.toml"), serverConfig);
        return new MinecraftServer(folder).overworld();
    }

    static <T extends Entity> T spawn(ServerLevel level, T entity) {
        level.addFreshEntity(entity);
        return entity;
    }

    static ItemStack enchanted(ServerLevel level, Item item, ResourceKey<Enchantment> enchantment, int enchantmentLevel) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(enchantment), enchantmentLevel);
        return stack;
    }
}
