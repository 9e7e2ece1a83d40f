// Stand-in for Minecraft's CropBlock: a block that grows to age 7 and gives back its seeds item.
package net.minecraft;

public class class_2302 extends class_2248 {
    public class_2302(class_2251 settings) { super(settings); }

    protected class_1792 method_9832() { return class_1802.field_8317; }

    public class_1792 seeds() { return method_9832(); }
}
