// Stand-in for Minecraft's player list.
package net.minecraft;

import java.util.*;

public class class_3324 {
    /**
     * Stays empty unless callers add to the returned list, unlike a running server's list.
     */
    private final List<class_3222> players = new ArrayList<>();

    public int method_14574() { return players.size(); }
    public List<class_3222> method_14571() { return players; }
}
