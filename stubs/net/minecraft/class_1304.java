// Stand-in for Minecraft's EquipmentSlot: main hand, off hand, head.
package net.minecraft;

public enum class_1304 { field_6173, field_6171, field_6169 }
