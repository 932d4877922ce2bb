// Stand-in for Minecraft's boss bar.
package net.minecraft;

public class class_1259 {
    public enum class_1260 { field_5786 }
    public enum class_1261 { field_5795 }
}
