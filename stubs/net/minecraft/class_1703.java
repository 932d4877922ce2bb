// Stand-in for Minecraft's screen handler.
package net.minecraft;

public class class_1703 {
    public int updates;
    public class_1263 changed;

    public void method_7623() { updates++; }
    public void method_7609(class_1263 inventory) { changed = inventory; }
}
