// Stand-in for Minecraft's server boss bar.
package net.minecraft;

import java.util.*;

public class class_3213 extends class_1259 {
    private final List<class_3222> players = new ArrayList<>();
    public class_2561 name;
    public float progress;
    public boolean visible;

    /**
     * Ignores color and style; starts hidden at 0, where Minecraft's starts visible and full.
     */
    public class_3213(class_2561 name, class_1260 color, class_1261 style) { this.name = name; }
    public void method_5408(float progress) { this.progress = progress; }
    public void method_5413(class_2561 name) { this.name = name; }
    public void method_14091(boolean visible) { this.visible = visible; }
    public void method_14088(class_3222 player) { players.add(player); player.bars.add(this); }
    public void method_14089(class_3222 player) { players.remove(player); player.bars.remove(this); }
    public void method_14094() { List.copyOf(players).forEach(this::method_14089); }
    public List<class_3222> method_14092() { return players; }
}
