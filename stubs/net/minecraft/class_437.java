// Stand-in for Minecraft's Screen: holds its buttons and text fields and draws them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793 = new class_327();
    protected final class_2561 field_22785;
    public final List<class_4185> buttons = new ArrayList<>();
    final List<class_342> fields = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        fields.forEach(field -> field.draw(context));
        buttons.forEach(button -> button.draw(context));
    }

    protected <T> T method_37063(T widget) {
        if (widget instanceof class_4185 button) {
            buttons.add(button);
        } else {
            // Non-button widgets must be text fields, else this cast throws; Minecraft accepts any
            // drawable element.
            fields.add((class_342) widget);
        }
        return widget;
    }

    protected void method_37067() {
        buttons.clear();
        fields.clear();
    }

    protected void method_48265(class_342 field) {
        field.method_25365(true);
    }

    public boolean method_25421() {
        return true;
    }
}
