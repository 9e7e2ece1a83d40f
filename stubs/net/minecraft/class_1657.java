// Stand-in for Minecraft's PlayerEntity: its hands are slots of its inventory; it has item cooldowns.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();

    public class_1657(class_1937 world, double x, double y, double z) { super(world, x, y, z); }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.field_6173) return inventory.field_7547.get(inventory.field_7545);
        if (slot == class_1304.field_6171) return inventory.field_7544.get(0);
        // The head slot comes from a separate map here, while Minecraft's player reads armor from
        // its inventory.
        return super.method_6118(slot);
    }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }

    public class_1796 method_7357() { return cooldowns; }

    public class_1661 method_31548() { return inventory; }
}
