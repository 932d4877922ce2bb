// Stand-in for Minecraft's container contents component.
package net.minecraft;

import java.util.List;

public record class_9288(List<class_1799> stacks) {
    public static final class_9288 field_49334 = new class_9288(List.of());

    public static class_9288 method_57493(List<class_1799> stacks) {
        return new class_9288(stacks.stream().map(class_1799::method_7972).toList());
    }

    /**
     * Leaves target slots past these stacks unchanged; Minecraft's version empties them.
     */
    public void method_57492(List<class_1799> list) {
        for (int i = 0; i < stacks.size(); i++) {
            list.set(i, stacks.get(i).method_7972());
        }
    }
}
