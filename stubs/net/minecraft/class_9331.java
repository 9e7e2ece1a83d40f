// Stand-in for Minecraft's ComponentType: names one kind of data component on an item stack.
package net.minecraft;

public record class_9331<T>(String name) {
}
