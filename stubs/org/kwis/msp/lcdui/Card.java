/*
 * Stand-in of the handset's screen class, not the handset's own code: a card that the display
 * shows, paints and hands key presses to.
 */
package org.kwis.msp.lcdui;

public abstract class Card {
    public abstract void paint(Graphics g);

    protected abstract boolean keyNotify(int type, int keyCode);

    /** The display's width, also before the card is pushed. */
    public int getWidth() {
        return Display.WIDTH;
    }

    public int getHeight() {
        return Display.HEIGHT;
    }

    /** Repaints that area while this card is shown in a window; with no window it does nothing. */
    public void repaint(int x, int y, int w, int h) {
        Display.getDefaultDisplay().repaint(this, x, y, w, h);
    }
}
