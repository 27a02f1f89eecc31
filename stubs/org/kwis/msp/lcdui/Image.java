/*
 * Stand-in of the handset's image, not the handset's own code: a PNG read from the class path.
 */
package org.kwis.msp.lcdui;

import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class Image {
    final java.awt.Image image;

    private Image(java.awt.Image image) {
        this.image = image;
    }

    /** Reads the PNG of that name; throws when there is none. */
    public static Image createImage(String name) throws IOException {
        InputStream in = Image.class.getResourceAsStream("/" + name);
        if (in == null) {
            throw new IOException("no image " + name);
        }
        try {
            return new Image(ImageIO.read(in));
        } finally {
            in.close();
        }
    }
}
