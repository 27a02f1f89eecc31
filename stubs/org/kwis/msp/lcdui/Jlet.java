/*
 * Stand-in of the handset's application class, not the handset's own code. main does what the
 * handset does with a Jlet: it creates the class named first on the command line, starts it, shows
 * the display in a window, pauses and resumes it as the window is minimised and restored, and
 * destroys it and exits when the window is closed.
 */
package org.kwis.msp.lcdui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public abstract class Jlet {
    protected abstract void startApp(String[] args);

    protected abstract void destroyApp(boolean unconditional);

    protected abstract void pauseApp();

    protected abstract void resumeApp();

    public static void main(final String[] args) throws Exception {
        final Jlet jlet = (Jlet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        jlet.startApp(Arrays.copyOfRange(args, 1, args.length));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JFrame frame = new JFrame(args[0]);
                frame.add(Display.getDefaultDisplay().open());
                frame.setResizable(false);
                frame.pack();
                frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                frame.addWindowListener(new WindowAdapter() {
                    public void windowIconified(WindowEvent e) {
                        jlet.pauseApp();
                    }

                    public void windowDeiconified(WindowEvent e) {
                        jlet.resumeApp();
                    }

                    public void windowClosing(WindowEvent e) {
                        jlet.destroyApp(true);
                        System.exit(0);
                    }
                });
                frame.setVisible(true);
                Display.getDefaultDisplay().window.requestFocusInWindow();
            }
        });
    }
}
