// Stand-in for Minecraft's item stack.
package net.minecraft;

import java.util.*;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private final int count;
    private final Map<Object, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    /**
     * Checks only the count; Minecraft's stack is also empty when its item is air.
     */
    public boolean method_7960() { return count <= 0; }
    public class_1792 method_7909() { return item; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public <T> T method_58695(class_9331<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }

    @Override
    public String toString() { return method_7960() ? "-" : item + " x" + count; }
}
