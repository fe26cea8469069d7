package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodeFlagsTest {
    @Test
    public void negativeMaximumReadsAsZero() {
        CodeFlags flags = new CodeFlags();
        flags.maxima[4] = -3;
        assertEquals(0, flags.firstSetMax());
    }
}
