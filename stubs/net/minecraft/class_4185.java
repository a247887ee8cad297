// Stand-in for Minecraft's ButtonWidget.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Function;

public class class_4185 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    final class_2561 message;
    final Consumer<class_4185> onPress;
    public boolean field_22763 = true;

    /**
     * Ignores the narration supplier, which Minecraft's ButtonWidget keeps for screen readers.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, Consumer<class_4185> onPress,
            Function<Object, class_2561> narrationSupplier) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_7840(message, onPress);
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    void draw(class_332 context) {
        System.out.println("  button [" + message + "] at " + x + "," + y + " " + width + "x" + height
                + (field_22763 ? "" : " inactive"));
        method_75752(context, 0, 0, 0);
    }

    /** Draws the button's face; the stand-in's plain face is its printed line. */
    protected void method_75752(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public static class class_7840 {
        private final class_2561 message;
        private final Consumer<class_4185> onPress;
        private int x;
        private int y;
        /**
         * Unset sizes stay 0x0 here; Minecraft's builder defaults to 150 wide and 20 high.
         */
        private int width;
        private int height;

        class_7840(class_2561 message, Consumer<class_4185> onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, supplier -> message);
        }
    }
}
