/*
 * Writes a solid-colour JPEG of the given size to dir/name, overwriting any file there, and
 * returns its absolute path.
 */
package com.galsania.photoartstudio;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Makes small real JPEG photos for the editors to decode. */
final class TestPhotos {
    private TestPhotos() {
    }

    static String jpeg(File dir, String name, int width, int height, Color color) throws IOException {
        // The image is RGB with no alpha channel, a layout the JDK's JPEG writer accepts.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }
}
