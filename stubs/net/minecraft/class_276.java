// Stand-in for Minecraft's Framebuffer: only its size.
package net.minecraft;

public class class_276 {
    final int width;
    final int height;

    class_276(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
