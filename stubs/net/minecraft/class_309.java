// Stand-in for Minecraft's Keyboard: the clipboard is printed.
package net.minecraft;

public class class_309 {
    public void method_1455(String clipboard) {
        System.out.println("clipboard: " + clipboard);
    }
}
