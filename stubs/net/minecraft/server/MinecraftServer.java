// Stand-in for Minecraft's server: a tick updates the players' cooldowns, then invokes Fabric's END_SERVER_TICK.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() { return playerManager; }

    public void tick() {
        for (class_3222 player : playerManager.method_14571()) player.method_7357().method_7903();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
