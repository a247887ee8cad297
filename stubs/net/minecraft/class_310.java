// Stand-in for Minecraft's MinecraftClient: the game's state, and in place of the window a main
// loop of typed commands, one a line, that prints the open screen after each (see README).
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.api.FabricLoader;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static final int WIDTH = 480;
    private static final int HEIGHT = 270;
    private static class_310 instance;
    public final File field_1697;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_329 field_1705 = new class_329();
    public final class_309 field_1774 = new class_309();
    /**
     * Fixed at twice the screen size, as for a GUI scale of 2; Minecraft's framebuffer follows the
     * window.
     */
    private final class_276 framebuffer = new class_276(2 * WIDTH, 2 * HEIGHT);
    private final class_1060 textureManager = new class_1060();
    private class_1132 server;
    private class_642 serverEntry;

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1132 method_1576() {
        return server;
    }

    public class_642 method_1558() {
        return serverEntry;
    }

    public class_276 method_1522() {
        return framebuffer;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    /**
     * Runs the task at once on the caller's thread; Minecraft queues it when called off the render
     * thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Does not call removed() on the old screen, and null stays null; Minecraft's setScreen calls
     * removed() and swaps null for the title screen when no world is loaded.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22789 = WIDTH;
            screen.field_22790 = HEIGHT;
            screen.method_37067();
            screen.method_25426();
            ScreenEvents.AFTER_INIT.handlers.forEach(handler -> handler.afterInit(this, screen, WIDTH, HEIGHT));
        }
    }

    public void method_1514() throws IOException {
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+");
            String rest = line.replaceFirst("^\\s*\\S+\\s?", "");
            try {
                runCommand(words, rest);
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
            if (field_1755 == null) {
                System.out.println("screen: none");
            } else {
                System.out.println("screen: " + field_1755.field_22785);
                field_1755.method_25394(new class_332(), 0, 0, 0);
            }
            textureManager.textures.keySet().forEach(id -> System.out.println("  held texture " + id));
        }
    }

    private void runCommand(String[] words, String rest) throws Exception {
        switch (words[0]) {
            case "world" -> {
                server = new class_1132(rest);
                serverEntry = null;
                server.method_3735();
                join();
            }
            case "server" -> {
                server = null;
                serverEntry = new class_642(rest);
                join();
            }
            case "pos" -> field_1724 = new class_746(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), words.length > 4 ? words[4] : field_1724.world.method_27983().method_29177().toString());
            case "key" -> pressKey(rest);
            case "type" -> field_1755.fields.stream().filter(field -> field.focused).findFirst()
                    .orElseThrow(() -> new IllegalStateException("no focused text field")).type(rest);
            case "click" -> {
                class_4185 button = field_1755.buttons.stream()
                        .filter(candidate -> candidate.field_22763 && candidate.message.toString().equals(rest)).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no active button " + rest));
                button.onPress.accept(button);
            }
            case "modmenu" -> {
                for (ModMenuApi api : FabricLoader.getInstance().entrypoints("modmenu", ModMenuApi.class)) {
                    method_1507(api.getModConfigScreenFactory().create(field_1755));
                }
            }
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    private void join() {
        field_1724 = new class_746(0, 64, 0, "minecraft:overworld");
        method_1507(null);
    }

    private void pressKey(String name) {
        if (!name.matches("ESCAPE|[A-Z]|F([1-9]|1[0-2])")) {
            throw new IllegalArgumentException("unknown key " + name);
        }
        if (name.equals("ESCAPE")) {
            if (field_1755 != null) {
                field_1755.method_25419();
            } else if (field_1724 != null) {
                method_1507(new class_433());
            }
        } else {
            int keyCode = name.length() == 1 ? GLFW.GLFW_KEY_A + name.charAt(0) - 'A' : GLFW.GLFW_KEY_F1 + Integer.parseInt(name.substring(1)) - 1;
            KeyBindingHelper.registered.stream().filter(binding -> binding.keyCode == keyCode).forEach(class_304::press);
        }
        // END_CLIENT_TICK fires once per key command here, while Minecraft fires it every client
        // tick.
        ClientTickEvents.END_CLIENT_TICK.handlers.forEach(handler -> handler.onEndTick(this));
    }
}
