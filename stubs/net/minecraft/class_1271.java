// Stand-in for Minecraft's TypedActionResult: the result of using an item, and the stack.
package net.minecraft;

public record class_1271<T>(String result, T value) {
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>("PASS", value); }

    public static <T> class_1271<T> method_22431(T value) { return new class_1271<>("FAIL", value); }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(swingHand ? "SUCCESS" : "CONSUME", value);
    }
}
