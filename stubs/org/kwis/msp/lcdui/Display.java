/*
 * Stand-in of the handset's display, not the handset's own code: a 240x320 screen that shows the
 * last pushed card. Once Jlet.main opens a window, the card paints into the screen, which keeps
 * what was drawn before as a handset's does, and each key press goes to the card.
 */
package org.kwis.msp.lcdui;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import javax.swing.JComponent;

public class Display {
    static final int WIDTH = 240, HEIGHT = 320;
    private static final Display display = new Display();

    private final BufferedImage screen = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
    private volatile Card card;
    /** The display as it is shown in a window; null while no window is open. */
    volatile JComponent window;

    public static Display getDefaultDisplay() {
        return display;
    }

    /** The card is shown from now on. */
    public void pushCard(Card c) {
        card = c;
    }

    /** The action of a key: up 1, left 2, right 5, down 6, confirm 8 (Enter), CLR 99 (Backspace). */
    public static int getGameAction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.VK_UP: return 1;
            case KeyEvent.VK_LEFT: return 2;
            case KeyEvent.VK_RIGHT: return 5;
            case KeyEvent.VK_DOWN: return 6;
            case KeyEvent.VK_ENTER: return 8;
            case KeyEvent.VK_BACK_SPACE: return 99;
            default: return 0;
        }
    }

    void repaint(Card c, int x, int y, int w, int h) {
        JComponent shown = window;
        if (c == card && shown != null) {
            shown.repaint(x, y, w, h);
        }
    }

    /** Makes the component that shows the display in a window. */
    JComponent open() {
        window = new JComponent() {
            protected void paintComponent(java.awt.Graphics g) {
                Card shown = card;
                if (shown != null) {
                    Graphics2D onScreen = screen.createGraphics();
                    onScreen.setClip(g.getClipBounds());
                    shown.paint(new Graphics(onScreen));
                    onScreen.dispose();
                }
                g.drawImage(screen, 0, 0, null);
            }
        };
        window.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        window.setFocusable(true);
        window.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                Card shown = card;
                if (shown != null) {
                    shown.keyNotify(1, e.getKeyCode());
                }
            }
        });
        return window;
    }
}
