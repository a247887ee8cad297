// Stand-in for Fabric API's Screens: a screen's button list, which the screen draws and clicks.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.List;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class Screens {
    public static List<class_4185> getButtons(class_437 screen) {
        return screen.buttons;
    }
}
