/*
 * Stand-in of the handset's backlight control, not the handset's own code: there is no light to
 * drive, so it only holds whether the application asked to keep it on.
 */
package org.kwis.msp.handset;

public class BackLight {
    /** True from alwaysOn until before hands the light back to the system. */
    public static boolean alwaysOn;

    public static void alwaysOn() {
        alwaysOn = true;
    }

    public static void before() {
        alwaysOn = false;
    }
}
