// Stand-in for Minecraft's player inventory.
package net.minecraft;

public class class_1661 extends class_1263 {
    public class_1661() { super(41); }
}
