// Stand-in for Minecraft's ServerInfo, a multiplayer server entry.
package net.minecraft;

public class class_642 {
    public final String field_3761;

    class_642(String name) {
        this.field_3761 = name;
    }
}
