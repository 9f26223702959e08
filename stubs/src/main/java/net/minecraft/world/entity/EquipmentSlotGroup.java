// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public enum EquipmentSlotGroup {
	ANY(slot -> true), MAINHAND(slot -> slot == EquipmentSlot.MAINHAND), HEAD(slot -> slot == EquipmentSlot.HEAD);

	private final Predicate<EquipmentSlot> predicate;

	EquipmentSlotGroup(Predicate<EquipmentSlot> predicate) {
		this.predicate = predicate;
	}

	public boolean test(EquipmentSlot slot) { return predicate.test(slot); }
}
