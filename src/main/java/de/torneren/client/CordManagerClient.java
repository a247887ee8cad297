/*
 * Loads saved coordinates and registers an F8 binding when the client starts, then hooks two
 * Fabric events. A tick listener opens SaveCoordinateScreen when the binding fires. A screen
 * listener adds a small icon button to every class_433 screen, and that button opens
 * CoordinatesListScreen with the screen as its parent.
 */
package de.torneren.client;

import de.torneren.client.gui.CoordinatesListScreen;
import de.torneren.client.gui.SaveCoordinateScreen;
import de.torneren.data.CoordinateStorage;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_433;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CordManagerClient implements ClientModInitializer {

    /**
     * Assigned once in onInitializeClient and null before that runs.
     */
    public static class_304 saveKeyBinding;

    @Override
    public void onInitializeClient() {
        // Loaded before the first save, which rewrites the whole file from the list.
        CoordinateStorage.load();
        saveKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.cordmanager.save",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F8,
                class_304.class_11900.field_62556
        ));

        // Runs at the end of every client tick. The loop keeps calling method_1436 until it
        // returns false, and each true result tries to open a new save screen.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (saveKeyBinding.method_1436()) {
                // A result is acted on only while client.field_1724 is present and
                // client.field_1755 is null; otherwise it is used up with no effect.
                if (client.field_1724 != null && client.field_1755 == null) {
                    client.method_1507(new SaveCoordinateScreen());
                }
            }
        });

        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof class_433) {
                // The position scales with the GUI size: at 480x270 the button sits at x = 240 +
                // 104 = 344 and y = 67 + 48 - 16 = 99, since 270 / 4 gives 67 by integer division.
                class_4185 cordButton = new class_4185(
                        scaledWidth / 2 + 104,
                        scaledHeight / 4 + 48 - 16,
                        20,
                        20,
                        class_2561.method_43470("Saved Coordinates"),
                        button -> client.method_1507(new CoordinatesListScreen(screen)),
                        (narrationSupplier) -> class_2561.method_43470("Saved Coordinates")
                ) {
                    @Override
                    protected void method_75752(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
                        // Draws a class_1802.field_8529 item stack inset 2 pixels from the
                        // button's top-left corner, inside its 20x20 box.
                        guiGraphics.method_51445(new class_1799(class_1802.field_8529), method_46426() + 2, method_46427() + 2);
                    }
                };
                // The listener runs after each init of the screen, so the button is added
                // alongside the widgets that init created.
                Screens.getButtons(screen).add(cordButton);
            }
        });
    }
}
