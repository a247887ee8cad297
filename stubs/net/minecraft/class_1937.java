// Stand-in for Minecraft's World: only its dimension key.
package net.minecraft;

public class class_1937 {
    private final class_5321 key;

    public class_1937(String dimension) {
        this.key = new class_5321(new class_2960(dimension));
    }

    public class_5321 method_27983() {
        return key;
    }
}
