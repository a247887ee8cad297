// Stand-in for Minecraft's Items: only the item that src/main draws, by its field name.
package net.minecraft;

public class class_1802 {
    public static final String field_8529 = "field_8529";
}
