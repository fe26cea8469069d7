/*
 * Checks that a negative value in maxima[4] makes leftTrigger read as zero.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GamepadStateTest {
    @Test
    public void negativeMaximumReadsAsZero() {
        GamepadState flags = new GamepadState();
        flags.maxima[4] = -3;
        assertEquals(0, flags.leftTrigger());
    }
}
