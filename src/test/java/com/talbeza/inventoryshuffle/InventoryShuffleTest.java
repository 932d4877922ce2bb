/*
 * Tests the mod end to end on the stub server, with a fresh server and player() for each test.
 * Before the server starts and the player joins, the mod's handlers are reloaded into emptied
 * events. Time moves only through server.tick(). The countdown is read from the visibility,
 * progress and name of the player's first boss bar, and a shuffle shows up as a content update on
 * a player's current screen handler. Shuffles are checked against string snapshots of the five
 * levels from levels().
 */
package com.talbeza.inventoryshuffle;

import static net.fabricmc.fabric.api.event.Event.ALL;
import static net.fabricmc.loader.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class InventoryShuffleTest {
    final MinecraftServer server = new MinecraftServer();
    final class_3222 player = player(), other = new class_3222();

    @BeforeEach
    void start() throws Exception {
        // Events are static and keep their handlers across tests, so they are emptied before
        // load() registers the mod again.
        ALL.forEach(List::clear);
        load();
        server.start();
        server.join(player);
    }

    void tickUntil(BooleanSupplier done) {
        // Stops after 6001 ticks, past the 6000-tick longest gap between shuffles that
        // timerAndCountdown accepts.
        for (int i = 0; i <= 6000 && !done.getAsBoolean(); i++) server.tick();
    }

    class_3213 countdown() {
        tickUntil(() -> !player.bars.isEmpty() && player.bars.get(0).visible);
        return player.bars.get(0);
    }

    @Test
    void loading() {
        ALL.forEach(event -> assertEquals(1, event.size()));
    }

    @Test
    void startAndStopReset() {
        for (Runnable reset : List.<Runnable>of(server::start, server::stop)) {
            var bar = countdown();
            server.tick();
            reset.run();
            assertTrue(player.bars.isEmpty() && !bar.visible && bar.progress == 1f);
            server.tick();
            assertTrue(player.bars.isEmpty());
        }
    }

    @Test
    void timerAndCountdown() {
        server.join(other);
        long shuffled = 1;
        for (int shuffles = 0; shuffles < 2; shuffles++) {
            var bar = countdown();
            // The bar appears 100 ticks before the shuffle, so this is the shuffle's tick; the
            // first gap is counted from time 1.
            long deadline = server.method_30002().method_75260() + 100;
            assertTrue(deadline - shuffled >= 2400 && deadline - shuffled <= 6000);
            for (int left = 100; left > 0; left--) {
                assertTrue(bar.visible);
                assertEquals(left / 100f, bar.progress, 1e-6);
                // Counts 5 down to 1 in steps of 20 ticks: left 80 gives 5 - 20/20 = 4, and left 1
                // gives 5 - 99/20 = 1.
                assertEquals(String.valueOf(5 - (100 - left) / 20), bar.name.string());
                assertEquals(List.of(bar), other.bars);
                server.tick();
            }
            assertFalse(bar.visible);
            assertEquals(shuffles + 1, other.field_7512.updates);
            shuffled = deadline;
        }
    }

    @Test
    void joinAndLeave() {
        var bar = countdown();
        server.join(other);
        assertEquals(List.of(bar), other.bars);
        server.disconnect(player);
        server.disconnect(other);
        for (int i = 0; i < 100; i++) server.tick();
        server.join(other);
        assertTrue(other.bars.isEmpty());
        server.tick();
        assertEquals(1, other.field_7512.updates);
    }

    List<List<String>> snapshot() {
        return levels(player).stream().map(stacks -> stacks.stream().map(String::valueOf).toList()).toList();
    }

    @Test
    void shufflePlayer() {
        var contents = class_9288.method_57493(stacks("x", 8));
        class_1799[] kept = {player.method_31548().method_5438(0),
                new class_1799(new class_1747("chest", new class_2248()), 1), new class_1799(new class_1747("empty box", new class_2480()), 1)};
        for (int i = 0; i < 3; i++) {
            kept[i].method_57379(class_9334.field_49622, i < 2 ? contents : class_9288.field_49334);
            player.method_31548().method_5447(i * 10, kept[i]);
        }
        server.join(other);
        var before = snapshot();
        tickUntil(() -> player.field_7512.updates > 0);
        var after = snapshot();
        for (int i = 0; i < 5; i++) {
            List<String> was = before.get(i), now = after.get(i);
            assertNotEquals(was, now);
            assertEquals(was.stream().sorted().toList(), now.stream().sorted().toList());
        }
        for (int i = 0; i < 3; i++) {
            // The stone and chest stacks carry contents without being shulker boxes; each of the
            // three must keep the identical component object.
            assertSame(i < 2 ? contents : class_9288.field_49334, kept[i].method_58695(class_9334.field_49622, null));
        }
        assertTrue(other.method_7274().stacks.stream().allMatch(stack -> stack == class_1799.field_8037));
        assertSame(player.method_31548(), player.field_7498.changed);
    }
}
