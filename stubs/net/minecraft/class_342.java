// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

public class class_342 {
    private final int x;
    private final int y;
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    boolean focused;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /**
     * Leaves longer current text as is; Minecraft's setMaxLength cuts it to the new length.
     */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_47404(class_2561 placeholder) {
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    void type(String typed) {
        if (editable) {
            method_1852(text + typed);
        }
    }

    void draw(class_332 context) {
        context.print("field", text, x, y);
    }
}
