// Stand-in for Minecraft's KeyBinding: counts the presses of its key.
package net.minecraft;

public class class_304 {
    final int keyCode;
    private int timesPressed;

    /**
     * Keeps only the key code, dropping translation key and category, which Minecraft's KeyBinding
     * stores and registers.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public static class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
