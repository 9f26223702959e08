// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
	ANY, MAINHAND, HEAD;

	public boolean test(EquipmentSlot slot) { return this == ANY || name().equals(slot.name()); }
}
