// Stand-in for Minecraft's IntegratedServer, the server of a singleplayer world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    class_1132(String levelName) {
        super(levelName);
    }
}
