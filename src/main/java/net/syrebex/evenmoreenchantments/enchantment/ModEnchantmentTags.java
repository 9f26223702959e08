/*
 * Holds the mod's enchantment tag key evenmoreenchantments:exclusive_set_aspects, which
 * ModEnchantmentTagsProvider fills with Fire Aspect, Ice Aspect, Poison Aspect, Bleeding and
 * Wither Aspect.
 */
package net.syrebex.evenmoreenchantments.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class ModEnchantmentTags {

    public static final TagKey<Enchantment> EXCLUSIVE_SET_ASPECTS = TagKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "exclusive_set_aspects"));
}
