// Stand-in for Minecraft's NativeImage, read with ImageIO.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Pixels stay on the Java heap; Minecraft's NativeImage holds native memory that must be closed.
 */
public class class_1011 {
    final BufferedImage image;

    private class_1011(BufferedImage image) {
        this.image = image;
    }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) {
            throw new IOException("not an image");
        }
        return new class_1011(image);
    }
}
