// Stand-in for Minecraft's MinecraftServer: a named world that it loads.
package net.minecraft.server;

import net.minecraft.class_5219;

public abstract class MinecraftServer {
    private final class_5219 saveProperties;

    protected MinecraftServer(String levelName) {
        this.saveProperties = new class_5219(levelName);
    }

    public class_5219 method_27728() {
        return saveProperties;
    }

    public void method_3735() {
        System.out.println("loaded world " + saveProperties.method_150());
    }
}
