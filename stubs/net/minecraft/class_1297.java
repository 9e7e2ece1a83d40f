// Stand-in for Minecraft's Entity: a position in a world, and its fire ticks.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    /**
     * Fixed here; Minecraft entities move.
     */
    private final double x, y, z;
    private int fireTicks;

    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public void method_20803(int fireTicks) { this.fireTicks = fireTicks; }

    public int fireTicks() { return fireTicks; }

    public class_1937 method_37908() { return world; }
}
