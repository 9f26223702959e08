/*
 * Sets up the mod's data generation on the mod bus. When the game gathers data, a registry set is
 * built from the enchantment and damage type bootstraps and its entries are written. Tag providers
 * then read the registries so built, and block state and item model providers are added. Registry
 * and tag providers run only when the event includes server data, and model providers only when it
 * includes client data. The tag providers must come after the entries provider, because they take
 * its registry provider.
 */
package net.syrebex.evenmoreenchantments.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.syrebex.evenmoreenchantments.EvenMoreEnchantments;
import net.syrebex.evenmoreenchantments.enchantment.ModEnchantments;

@EventBusSubscriber(modid = EvenMoreEnchantments.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // The enchantments and the bleed damage type come from their bootstraps; the tags
        // providers look them up in the registries this provider builds.
        DatapackBuiltinEntriesProvider datapackProvider = generator.addProvider(event.includeServer(),
                new DatapackBuiltinEntriesProvider(packOutput, lookupProvider, new RegistrySetBuilder()
                        .add(Registries.ENCHANTMENT, ModEnchantments::bootstrap)
                        .add(Registries.DAMAGE_TYPE, ModDamageTypes::bootstrap),
                        Set.of(EvenMoreEnchantments.MOD_ID)));
        // Unlike the event's lookupProvider, this future also holds the entries built above, so
        // tags that name them resolve.
        CompletableFuture<HolderLookup.Provider> registries = datapackProvider.getRegistryProvider();

        generator.addProvider(event.includeServer(), new ModEnchantmentTagsProvider(packOutput, registries, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModDamageTypeTagsProvider(packOutput, registries, existingFileHelper));
        // Model providers need no registry lookup, only the output folder and the helper that
        // checks that referenced files exist.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
    }
}
