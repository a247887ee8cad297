// Stand-in for Minecraft's DrawContext: prints what a screen draws, one line each; fills and
// borders draw nothing.
package net.minecraft;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    void print(String what, Object value, int x, int y) {
        System.out.println("  " + what + " \"" + value + "\" at " + x + "," + y);
    }

    /**
     * This and the next method print x as given, but Minecraft centres the text on x.
     */
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) {
        print("text", text, x, y);
    }

    public void method_25300(class_327 renderer, String text, int x, int y, int color) {
        print("text", text, x, y);
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        print("text", text, x, y);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_73198(int x, int y, int width, int height, int color) {
    }

    public void method_49601(int x, int y, int width, int height, int color) {
    }

    public void method_25290(class_2960 id, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        print("texture", id + " " + width + "x" + height, x, y);
    }

    public void method_51445(class_1799 stack, int x, int y) {
        print("item", stack.item, x, y);
    }

    public class_4587 method_51448() {
        return matrices;
    }
}
