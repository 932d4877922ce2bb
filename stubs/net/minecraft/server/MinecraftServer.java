// Stand-in for the Minecraft server, firing Fabric's events.
package net.minecraft.server;

import static net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents.*;
import static net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.*;
import static net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.*;

import net.minecraft.*;

public class MinecraftServer {
    private final class_3324 playerList = new class_3324();
    private final class_3218 overworld = new class_3218();

    public class_3324 method_3760() { return playerList; }
    public class_3218 method_30002() { return overworld; }
    public void start() { SERVER_STARTED.forEach(handler -> handler.accept(this)); }
    public void stop() { SERVER_STOPPING.forEach(handler -> handler.accept(this)); }

    public void tick() {
        overworld.time++;
        END_SERVER_TICK.forEach(handler -> handler.accept(this));
    }

    public void join(class_3222 player) {
        playerList.method_14571().add(player);
        // Passes null as the sender, where Fabric passes a PacketSender.
        JOIN.forEach(handler -> handler.onPlayReady(new class_3244(player), null, this));
    }

    public void disconnect(class_3222 player) {
        DISCONNECT.forEach(handler -> handler.accept(new class_3244(player), this));
        playerList.method_14571().remove(player);
    }
}
