// Stand-in for Fabric API's event.
package net.fabricmc.fabric.api.event;

import java.util.*;

public class Event<T> extends ArrayList<T> {
    public static final List<Event<?>> ALL = new ArrayList<>();

    /**
     * Fabric's events keep no such ALL list.
     */
    public Event() { ALL.add(this); }
    public void register(T handler) { add(handler); }
}
