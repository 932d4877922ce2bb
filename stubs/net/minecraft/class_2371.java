// Stand-in for Minecraft's defaulted list.
package net.minecraft;

import java.util.*;

public final class class_2371 {
    public static <E> List<E> method_10213(int size, E fill) { return new ArrayList<>(Collections.nCopies(size, fill)); }
}
