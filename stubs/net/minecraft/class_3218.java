// Stand-in for Minecraft's server world.
package net.minecraft;

public class class_3218 {
    public long time;

    public long method_75260() { return time; }
}
