/*
 * Declares a registry key for each of this mod's enchantments and builds each enchantment's
 * data-driven definition into the enchantment registry during bootstrap. Each key is used twice:
 * bootstrap supplies its item tags, costs, slots and exclusive sets, and register builds the
 * finished Enchantment under that key. Poison Aspect, Wither Aspect, Ice Aspect, Bleeding and
 * Vision attach effect records from the custom package. The others carry only definition data, and
 * some of them also carry an exclusive set.
 */
package net.syrebex.evenmoreenchantments.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentTarget;
import net.syrebex.evenmoreenchantments.enchantment.custom.BleedingEnchantmentEffect;
import net.syrebex.evenmoreenchantments.enchantment.custom.IceAspectEnchantmentEffect;
import net.syrebex.evenmoreenchantments.enchantment.custom.PoisonAspectEnchantmentEffect;
import net.syrebex.evenmoreenchantments.enchantment.custom.VisionEnchantmentEffect;
import net.syrebex.evenmoreenchantments.enchantment.custom.WitherAspectEnchantmentEffect;

public class ModEnchantments {
    /**
     * The registry id comes from the path string, not from the field name. For example, SOUL_BOUND
     * resolves to "evenmoreenchantments:soulbound".
     */
    public static final ResourceKey<Enchantment> POISON_ASPECT = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "poison_aspect"));
    public static final ResourceKey<Enchantment> WITHER_ASPECT = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "wither_aspect"));
    public static final ResourceKey<Enchantment> ICE_ASPECT = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "ice_aspect"));
    public static final ResourceKey<Enchantment> BLEEDING = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "bleeding"));
    public static final ResourceKey<Enchantment> CURSE_OF_BACKFIRE = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "curse_of_backfire"));
    public static final ResourceKey<Enchantment> LIFE_STEAL = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "life_steal"));
    public static final ResourceKey<Enchantment> AUTO_SMELT = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "auto_smelt"));
    public static final ResourceKey<Enchantment> FORESTER = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "forester"));
    public static final ResourceKey<Enchantment> VISION = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "vision"));
    public static final ResourceKey<Enchantment> USELESSNESS = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "uselessness"));
    public static final ResourceKey<Enchantment> HEAD_HUNTER = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "head_hunter"));
    public static final ResourceKey<Enchantment> SOUL_BOUND = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("evenmoreenchantments", "soulbound"));

    /**
     * Item tags and enchantment tags are resolved through the two lookups below. If a tag is
     * missing, getOrThrow throws and stops the whole bootstrap.
     */
    public static void bootstrap(BootstrapContext<Enchantment> context) {
        var enchantments = context.lookup(Registries.ENCHANTMENT);
        var items = context.lookup(Registries.ITEM);


        // The definition arguments are, in order: supported items, primary items (those offered at
        // the enchanting table), weight, max level, min cost, max cost, anvil cost and slots.
        // dynamicCost(5, 7) adds 7 for each level above the first, so level 1 needs 5 to 25 and
        // level 2 needs 12 to 32. POST_ATTACK fires when the wielder attacks and applies the
        // effect to the victim. The next three entries repeat this template and change only the
        // effect record.
        register(context, POISON_ASPECT, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        5,
                        2,
                        Enchantment.dynamicCost(5, 7),
                        Enchantment.dynamicCost(25, 7),
                        2,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND}))
                .exclusiveWith(enchantments.getOrThrow(ModEnchantmentTags.EXCLUSIVE_SET_ASPECTS))
                .withEffect(EnchantmentEffectComponents.POST_ATTACK, EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM, new PoisonAspectEnchantmentEffect()));
        register(context, WITHER_ASPECT, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        5,
                        2,
                        Enchantment.dynamicCost(5, 7),
                        Enchantment.dynamicCost(25, 7),
                        2,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND}))
                .exclusiveWith(enchantments.getOrThrow(ModEnchantmentTags.EXCLUSIVE_SET_ASPECTS))
                .withEffect(EnchantmentEffectComponents.POST_ATTACK, EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM, new WitherAspectEnchantmentEffect()));
        register(context, ICE_ASPECT, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        5,
                        2,
                        Enchantment.dynamicCost(5, 7),
                        Enchantment.dynamicCost(25, 7),
                        2,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND}))
                .exclusiveWith(enchantments.getOrThrow(ModEnchantmentTags.EXCLUSIVE_SET_ASPECTS))
                .withEffect(EnchantmentEffectComponents.POST_ATTACK, EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM, new IceAspectEnchantmentEffect()));
        register(context, BLEEDING, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        5,
                        2,
                        Enchantment.dynamicCost(5, 7),
                        Enchantment.dynamicCost(25, 7),
                        2,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND}))
                .exclusiveWith(enchantments.getOrThrow(ModEnchantmentTags.EXCLUSIVE_SET_ASPECTS))
                .withEffect(EnchantmentEffectComponents.POST_ATTACK, EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM, new BleedingEnchantmentEffect()));
        // Any weapon-enchantable item can carry it, but only swords are primary, so other weapons
        // get it only outside the enchanting table. Weight 1 is the lowest weight used here, and
        // level 3 costs 35 to 60.
        register(context, CURSE_OF_BACKFIRE, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.WEAPON_ENCHANTABLE),
                        items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        1,
                        3,
                        Enchantment.dynamicCost(25, 5),
                        Enchantment.dynamicCost(50, 5),
                        8,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND})));
        // dynamicCost(25, 9) gives level 1 a range of 25 to 75 and level 3 a range of 43 to 93. No
        // effect component is attached here.
        register(context, LIFE_STEAL, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        2,
                        3,
                        Enchantment.dynamicCost(25, 9),
                        Enchantment.dynamicCost(75, 9),
                        6,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND})));
        // It has a single level, so constantCost gives it a fixed range of 25 to 75 on pickaxes
        // only.
        register(context, AUTO_SMELT, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.PICKAXES),
                        items.getOrThrow(ItemTags.PICKAXES),
                        2,
                        1,
                        Enchantment.constantCost(25),
                        Enchantment.constantCost(75),
                        8,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND})));
        // It cannot share an axe with any enchantment in the vanilla mining-exclusive tag. Level 3
        // costs 33 to 83, which is 15 + 9×2 and 65 + 9×2.
        register(context, FORESTER, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.AXES),
                        items.getOrThrow(ItemTags.AXES),
                        2,
                        3,
                        Enchantment.dynamicCost(15, 9),
                        Enchantment.dynamicCost(65, 9),
                        4,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND}))
                .exclusiveWith(enchantments.getOrThrow(EnchantmentTags.MINING_EXCLUSIVE)));
        // Vision uses TICK rather than POST_ATTACK, so its effect runs repeatedly while the helmet
        // is worn in the HEAD slot. It is exclusive with the vanilla armor-exclusive tag.
        register(context, VISION, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.HEAD_ARMOR),
                        items.getOrThrow(ItemTags.HEAD_ARMOR),
                        3,
                        1,
                        Enchantment.constantCost(5),
                        Enchantment.constantCost(25),
                        2,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.HEAD}))
                .exclusiveWith(enchantments.getOrThrow(EnchantmentTags.ARMOR_EXCLUSIVE))
                .withEffect(EnchantmentEffectComponents.TICK, new VisionEnchantmentEffect()));
        // Because it is exclusive with the whole non-treasure tag, an item holding it cannot also
        // take any enchantment in that set. The ANY slot group makes it count in whichever slot
        // the item occupies.
        register(context, USELESSNESS, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.DURABILITY_ENCHANTABLE),
                        items.getOrThrow(ItemTags.DURABILITY_ENCHANTABLE),
                        3,
                        1,
                        Enchantment.constantCost(5),
                        Enchantment.constantCost(25),
                        2,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.ANY}))
                .exclusiveWith(enchantments.getOrThrow(EnchantmentTags.NON_TREASURE)));
        // Sharp weapons can carry it, but only swords are primary. It has a single level, a fixed
        // cost range of 5 to 25, and no effect component.
        register(context, HEAD_HUNTER, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.SHARP_WEAPON_ENCHANTABLE),
                        items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                        3,
                        1,
                        Enchantment.constantCost(5),
                        Enchantment.constantCost(25),
                        2,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND})));
        // It pairs the widest cost range here (20 to 95) and the highest anvil cost (12) with
        // weight 1. It applies to any equippable-enchantable item in any slot.
        register(context, SOUL_BOUND, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.EQUIPPABLE_ENCHANTABLE),
                        items.getOrThrow(ItemTags.EQUIPPABLE_ENCHANTABLE),
                        1,
                        1,
                        Enchantment.constantCost(20),
                        Enchantment.constantCost(95),
                        12,
                        new EquipmentSlotGroup[]{EquipmentSlotGroup.ANY})));

    }

    /**
     * Enchantment.Builder.build turns the key's location into the translatable description, so the
     * displayed name follows the same id the enchantment is registered under.
     */
    private static void register(BootstrapContext<Enchantment> registry, ResourceKey<Enchantment> key, Enchantment.Builder builder) {
        registry.register(key, builder.build(key.location()));
    }
}
