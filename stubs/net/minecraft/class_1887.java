// Stand-in for Minecraft's Enchantment: the definition read from its data file.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_1887(JsonObject definition) {
}
