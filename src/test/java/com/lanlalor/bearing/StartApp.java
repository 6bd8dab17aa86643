/*
 * Starts the app through Ui.start and prints a header line and then every text of its first
 * screen, to look at that screen from a command line; it asserts nothing.
 */
package com.lanlalor.bearing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command: Robolectric creates BearingApplication, launches MainActivity and prints the texts of its first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() {
        Ui ui = Ui.start();
        System.out.println("== Bearing: first screen ==");
        ui.texts().forEach(System.out::println);
    }
}
