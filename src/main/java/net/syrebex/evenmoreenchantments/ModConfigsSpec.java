/*
 * Builds two config specs in static initializers: a client spec with two particle toggles and a
 * server spec with lifesteal, auto smelt and head hunter values. Each value is defined inside a
 * pushed section, and the builder is popped before build(), so the keys land in named tables. The
 * static blocks run in the order they are written, so the particle spec is built before the
 * enchantment builder is created.
 */
package net.syrebex.evenmoreenchantments;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfigsSpec {

	// For client only settings
	public static final ModConfigSpec.Builder PARTICLE_BUILDER = new ModConfigSpec.Builder();
	/**
	 * Assigned once from PARTICLE_BUILDER in the static block below, as a static final field
	 * requires.
	 */
	public static final ModConfigSpec PARTICLE_SPEC;

	public static final ModConfigSpec.BooleanValue SHOW_ICED_PARTICLES;
	public static final ModConfigSpec.BooleanValue SHOW_BLEED_PARTICLES;


	// Start creating the config stuff
	// Call push once, do the values that need pushing and then pop
	// Then do the same again for every other push values.
	static {
		// Every define until the matching pop goes under this section, so the key is read as
		// ParticleSettings.showIcedParticles.
		PARTICLE_BUILDER.push("ParticleSettings");

		SHOW_ICED_PARTICLES = PARTICLE_BUILDER.comment("Show iced particles?")
				.translation("evenmoreenchantments.config.show_iced_particles")
				.define("showIcedParticles", true);


		SHOW_BLEED_PARTICLES = PARTICLE_BUILDER.comment("Show bleeding particles?")
				.translation("evenmoreenchantments.config.show_bleed_particle")
				.define("showBleedParticle", true);


		PARTICLE_BUILDER.pop();
		PARTICLE_SPEC = PARTICLE_BUILDER.build();
	}


	// For different settings for the enchantments.
	public static final ModConfigSpec.Builder ENCHANTMENT_BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec ENCHANTMENT_SPEC;

	public static final ModConfigSpec.BooleanValue ACTIVATE_LIFESTEAL;
	public static final ModConfigSpec.IntValue LIFESTEAL_RATE;
	public static final ModConfigSpec.IntValue LIFESTEAL_HEAL_PERCENTAGE;


	public static final ModConfigSpec.IntValue AUTO_SMELT_DURABILITY_USE;


	public static final ModConfigSpec.IntValue HEAD_HUNTER_DROP_CHANCE;


	static {
		ENCHANTMENT_BUILDER.push("EnchantmentSettingsLifeSteal");

		ACTIVATE_LIFESTEAL = ENCHANTMENT_BUILDER.comment("Activate life steal enchantment")
				.translation("evenmoreenchantments.config.activate_life_steal")
				.define("activateLifeSteal", true);

		// defineInRange keeps the value between 1 and 100, so a value outside that range in the
		// file is corrected back to the default of 10 when the file loads.
		LIFESTEAL_RATE = ENCHANTMENT_BUILDER.comment("How common it is that lifesteal will steal health")
				.translation("evenmoreenchantments.config.life_steal_rate")
				.defineInRange("lifeStealRate", 10, 1, 100);

		LIFESTEAL_HEAL_PERCENTAGE = ENCHANTMENT_BUILDER.comment("How much lifesteal should heal from the dealt damage")
				.translation("evenmoreenchantments.config.life_steal_dealt_percentage")
				.defineInRange("lifeStealHealPercentage", 10, 1, 100);

		ENCHANTMENT_BUILDER.pop();

		ENCHANTMENT_BUILDER.push("EnchantmentSettingsAutoSmelt");

		// Limited to 1 through 10 with a default of 2, which is a tighter range than the
		// percentage values above.
		AUTO_SMELT_DURABILITY_USE = ENCHANTMENT_BUILDER.comment("How much durability auto smelt uses")
				.translation("evenmoreenchantments.config.auto_smelt_usage")
				.defineInRange("autoSmeltDurabilityUse", 2, 1, 10);

		ENCHANTMENT_BUILDER.pop();

		ENCHANTMENT_BUILDER.push("EnchantmentSettingsHeadHunter");

		HEAD_HUNTER_DROP_CHANCE = ENCHANTMENT_BUILDER.comment("How high the chance is that a mob drops its head")
				.translation("evenmoreenchantments.config.head_hunter_drop_change")
				.defineInRange("headHunterDropChange", 10, 1, 100);

		ENCHANTMENT_BUILDER.pop();


		// Built only after the last pop, so all three sections are closed when the spec is
		// created.
		ENCHANTMENT_SPEC = ENCHANTMENT_BUILDER.build();
	}
}
