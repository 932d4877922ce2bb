// Stand-in for the Fabric loader and the server: loads the mod, shuffles a player.
package net.fabricmc.loader;

import java.util.*;
import java.util.stream.*;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Example {
    public static final class_1792 SHULKER_BOX = new class_1747("shulker_box", new class_2480());

    public static void load() throws Exception {
        String json = new String(Example.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Instantiates just the first class named after the first "main" key, whereas Fabric's
        // loader runs every main entrypoint listed.
        String main = json.split("\"main\"")[1].split("\"")[1];
        ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
    }

    public static List<class_1799> stacks(String name, int count, class_1799... others) {
        class_1792 item = new class_1792(name);
        return Stream.concat(IntStream.rangeClosed(1, count).mapToObj(n -> new class_1799(item, n)), Stream.of(others)).toList();
    }

    public static class_1799 box(List<class_1799> stacks) {
        List<class_1799> slots = class_2371.method_10213(27, class_1799.field_8037);
        Collections.copy(slots, stacks);
        class_1799 box = new class_1799(SHULKER_BOX, 1);
        box.method_57379(class_9334.field_49622, class_9288.method_57493(slots));
        return box;
    }

    public static List<class_1799> boxContents(List<class_1799> stacks) {
        class_1799 box = stacks.stream().filter(stack -> stack.method_7909() == SHULKER_BOX).findFirst().orElseThrow();
        return box.method_58695(class_9334.field_49622, class_9288.field_49334).stacks();
    }

    public static class_3222 player() {
        class_3222 player = new class_3222();
        Collections.copy(player.method_31548().stacks, stacks("stone", 9));
        player.method_31548().method_5447(40, box(stacks("torch", 8, box(stacks("apple", 8)))));
        Collections.copy(player.method_7274().stacks, stacks("diamond", 8, box(stacks("emerald", 8))));
        return player;
    }

    public static List<List<class_1799>> levels(class_3222 player) {
        List<class_1799> inventory = player.method_31548().stacks, box = boxContents(inventory), chest = player.method_7274().stacks;
        return List.of(inventory, box, boxContents(box), chest, boxContents(chest));
    }

    static void print(class_3222 player) {
        System.out.printf("inventory: %s%nbox: %s%nbox in box: %s%nender chest: %s%nbox in chest: %s%n", levels(player).toArray());
    }

    public static void main(String[] args) throws Exception {
        load();
        MinecraftServer server = new MinecraftServer();
        server.start();
        class_3222 player = player();
        server.join(player);
        print(player);
        while (player.field_7512.updates == 0) {
            server.tick();
            for (class_3213 bar : player.bars) {
                if (bar.visible && Math.round(bar.progress * 100) % 20 == 0) {
                    System.out.println("boss bar: " + bar.name.string() + ", progress " + bar.progress);
                }
            }
        }
        print(player);
        server.disconnect(player);
        server.stop();
    }
}
