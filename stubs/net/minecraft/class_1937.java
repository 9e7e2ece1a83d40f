// Stand-in for Minecraft's World: its entities, the sounds played in it and its registries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final boolean field_9236;
    private final class_5455 registries = new class_5455();
    private final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> playedSounds = new ArrayList<>();

    public class_1937(boolean isClient) { this.field_9236 = isClient; }

    public void spawn(class_1297 entity) { entities.add(entity); }

    /**
     * Records the sound only and ignores position, volume and pitch.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        playedSounds.add(sound);
    }

    /**
     * Tests entity positions, where Minecraft intersects bounding boxes.
     */
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(e -> e != except
                && box.contains(e.method_23317(), e.method_23318(), e.method_23321())).toList();
    }

    public class_5455 method_30349() { return registries; }
}
