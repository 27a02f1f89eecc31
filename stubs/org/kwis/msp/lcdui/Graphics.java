/*
 * Stand-in of the handset's drawing surface, not the handset's own code, drawing through
 * java.awt. Every position is the top-left corner of what is drawn; the anchor is not read.
 */
package org.kwis.msp.lcdui;

import java.awt.Color;

public class Graphics {
    private final java.awt.Graphics g;

    public Graphics(java.awt.Graphics g) {
        this.g = g;
    }

    public void setColor(int r, int gr, int b) {
        g.setColor(new Color(r, gr, b));
    }

    public void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    /** A null image, one that was not loaded, fails. */
    public void drawImage(Image img, int x, int y, int anchor) {
        g.drawImage(img.image, x, y, null);
    }

    public void drawString(String str, int x, int y, int anchor) {
        g.drawString(str, x, y + g.getFontMetrics().getAscent());
    }
}
