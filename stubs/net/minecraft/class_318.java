// Stand-in for Minecraft's ScreenshotRecorder: writes a blank PNG of the framebuffer's size, as
// the renderer is not rebuilt.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

public class class_318 {
    public static void method_1659(File gameDir, class_276 framebuffer, Consumer<class_2561> messageReceiver) {
        File dir = new File(gameDir, "screenshots");
        dir.mkdirs();
        String base = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
        File file = new File(dir, base + ".png");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + "_" + i + ".png");
        }
        try {
            // Writes a black image synchronously; Minecraft copies the framebuffer's pixels and
            // saves on a worker thread.
            ImageIO.write(new BufferedImage(framebuffer.width, framebuffer.height, BufferedImage.TYPE_INT_RGB), "png", file);
            messageReceiver.accept(class_2561.method_43470("Saved screenshot as " + file.getName()));
        } catch (IOException e) {
            messageReceiver.accept(class_2561.method_43470("Couldn't save screenshot: " + e.getMessage()));
        }
    }
}
