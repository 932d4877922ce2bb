package com.talbeza.inventoryshuffle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1259;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1730;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2480;
import net.minecraft.class_2561;
import net.minecraft.class_2371;
import net.minecraft.class_3213;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_9288;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class InventoryShuffle implements ModInitializer {

    // 2 minutes in ticks (2 * 60 * 20 = 2400)
    private static final long INTERVAL_MIN_TICKS = 2400L;
    // 5 minutes in ticks (5 * 60 * 20 = 6000)
    private static final long INTERVAL_MAX_TICKS = 6000L;
    // 5 seconds warning (5 * 20 = 100)
    private static final long WARNING_TICKS = 100L;

    private class_3213 bossBar;
    /**
     * Zero means no deadline is set: the tick handler picks one, and resetState puts it back to
     * zero on start and stop.
     */
    private long nextShuffleTime = 0L;

    @Override
    public void onInitialize() {
        // Create a boss bar shown to players during the warning window
        bossBar = new class_3213(class_2561.method_43470("N/A"), class_1259.class_1260.field_5786, class_1259.class_1261.field_5795);
        // Start full (100%)
        bossBar.method_5408(1.0f);
        bossBar.method_14091(false);

        // When the server starts, initialize or reset the state
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            resetState();
        });

        // Main server tick - this is our timer
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Only run if players are online
            if (server.method_3760().method_14574() == 0) {
                // While nobody is online the deadline stays fixed and time keeps running, so if it
                // has passed, the first tick with a player shuffles at once.
                return;
            }

            long currentTime = server.method_30002().method_75260();

            // If timer not set (e.g., first ticks), set it now
            if (nextShuffleTime == 0L) {
                nextShuffleTime = currentTime + getRandomInterval();
            }

            // Update boss bar display state & visibility
            updateBossBar(server);

            // Check if it's time to shuffle
            if (currentTime >= nextShuffleTime) {
                shuffleAllPlayers(server);

                // Set the next shuffle time
                nextShuffleTime = currentTime + getRandomInterval();
            }
        });

        // Player joins - add to boss bar if within warning window
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            if (nextShuffleTime > 0L) {
                long currentTime = server.method_30002().method_75260();
                long ticksLeft = nextShuffleTime - currentTime;
                // This is the same window as updateBossBar uses, above 0 and at most 100 ticks, so
                // a joining player sees the bar at once.
                if (ticksLeft <= WARNING_TICKS && ticksLeft > 0L) {
                    bossBar.method_14088(handler.method_32311());
                }
            }
        });

        // Player disconnects - remove from boss bar
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            bossBar.method_14089(handler.method_32311());
        });

        // Server stopping - reset state
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            resetState();
        });
    }

    private void resetState() {
        nextShuffleTime = 0L;
        bossBar.method_5408(1.0f);
        bossBar.method_14091(false);
        // Removes every player so no one keeps a stale bar after a restart.
        bossBar.method_14094();
    }

    private long getRandomInterval() {
        // Get a random tick interval between MIN and MAX
        return ThreadLocalRandom.current().nextLong(INTERVAL_MIN_TICKS, INTERVAL_MAX_TICKS + 1);
    }

    private void updateBossBar(MinecraftServer server) {
        long currentTime = server.method_30002().method_75260();
        long ticksLeft = nextShuffleTime - currentTime;

        // Are we within the warning window and not yet past shuffle time?
        if (ticksLeft <= WARNING_TICKS && ticksLeft > 0L) {
            bossBar.method_14091(true);

            // The bar drains with the time left, for example 50 of 100 ticks gives 0.5.
            float percent = (float) ticksLeft / WARNING_TICKS;
            percent = class_3532.method_15363(percent, 0.0f, 1.0f);
            bossBar.method_5408(percent);

            // Rounds up to whole seconds so the label never shows 0 while time remains: 100 ticks
            // gives 5, 81 gives 5, 80 gives 4, 1 gives 1.
            int secondsLeft = (int) ((ticksLeft + 19L) / 20L);
            bossBar.method_5413(class_2561.method_43470(String.valueOf(secondsLeft)));

            // Ensure all online players see the boss bar (players may join later)
            for (class_3222 player : server.method_3760().method_14571()) {
                // The check stops a player from being added again on every tick of the window.
                if (!bossBar.method_14092().contains(player)) {
                    bossBar.method_14088(player);
                }
            }
        } else {
            // Not in warning window - hide the boss bar
            bossBar.method_14091(false);
        }
    }

    private void shuffleAllPlayers(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            shufflePlayerInventory(player);
        }
    }

    private void shufflePlayerInventory(class_3222 player) {
        class_1661 inv = player.method_31548();

        // 1. Shuffle the container in every slot (41 player inventory slots)
        for (int i = 0; i < 41; i++) {
            shuffleContainerContents(inv.method_5438(i));
        }

        // 2. Shuffle the items within the entire player inventory
        List<class_1799> allItems = new ArrayList<>();
        // All 41 slots go into one list, so stacks from any of them can land in any other.
        for (int i = 0; i < 41; i++) {
            allItems.add(inv.method_5438(i));
        }
        Collections.shuffle(allItems, ThreadLocalRandom.current());
        for (int i = 0; i < 41; i++) {
            inv.method_5447(i, allItems.get(i));
        }

        // 3. Shuffle the ender chest
        class_1730 enderChest = player.method_7274();
        for (int i = 0; i < enderChest.method_5439(); i++) {
            shuffleContainerContents(enderChest.method_5438(i));
        }
        shuffleInventory(enderChest);

        // 4. Force the player's screen handlers to update
        player.field_7512.method_7623();
        player.field_7498.method_7609(inv);
    }

    private void shuffleInventory(class_1263 inventory) {
        if (inventory == null || inventory.method_5442()) {
            return;
        }

        List<class_1799> allItems = new ArrayList<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            allItems.add(inventory.method_5438(i).method_7972());
        }
        Collections.shuffle(allItems, ThreadLocalRandom.current());
        for (int i = 0; i < inventory.method_5439(); i++) {
            inventory.method_5447(i, allItems.get(i));
        }
    }

    private void shuffleContainerContents(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return;
        }
        if (!(stack.method_7909() instanceof class_1747 blockItem)) {
            return;
        }
        // Check if the item is a shulker box
        if (!(blockItem.method_7711() instanceof class_2480)) {
            return;
        }

        class_9288 container = stack.method_58695(
                class_9334.field_49622,
                class_9288.field_49334
        );

        // Stacks without the component return this exact default, so the identity check skips them
        // before any work is done.
        if (container == class_9288.field_49334) {
            return;
        }

        int shulkerSize = 27;
        // The list is padded with empty stacks to 27 so the shuffle also moves the gaps, and items
        // can end up in any of the 27 slots.
        var items = class_2371.method_10213(shulkerSize, class_1799.field_8037);
        container.method_57492(items);

        for (class_1799 item : items) {
            if (item != null && !item.method_7960()) {
                // Nested boxes are shuffled before this list is, so each level ends up mixed on
                // its own.
                shuffleContainerContents(item); // Recursive shuffle for nested containers
            }
        }

        Collections.shuffle(items, ThreadLocalRandom.current());

        // The shuffled list is built into a new component value and set on the stack, because the
        // value read above is not changed in place.
        stack.method_57379(class_9334.field_49622, class_9288.method_57493(items));
    }
}
