// Stand-in for Minecraft's ClientPlayerEntity: a position in a world.
package net.minecraft;

public class class_746 {
    final double x;
    final double y;
    final double z;
    final class_1937 world;

    class_746(double x, double y, double z, String dimension) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Makes its own world per player; Minecraft's players share the client's loaded world.
        this.world = new class_1937(dimension);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1937 method_73183() {
        return world;
    }
}
