// Stand-in for Minecraft's server player.
package net.minecraft;

import java.util.*;

public class class_3222 {
    public final List<class_3213> bars = new ArrayList<>();
    /**
     * Two objects here; Minecraft's current handler starts as the player's own.
     */
    public final class_1703 field_7512 = new class_1703(), field_7498 = new class_1703();
    private final class_1661 inventory = new class_1661();
    private final class_1730 enderChest = new class_1730();

    public class_1661 method_31548() { return inventory; }
    public class_1730 method_7274() { return enderChest; }
}
