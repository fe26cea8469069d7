package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodeFlagsTest {
    @Test
    public void codesSharingABitSetItOnce() {
        CodeFlags flags = new CodeFlags();
        flags.codes.add(0x60);
        flags.codes.add(0xbc);
        flags.codes.add(0x13);
        flags.codes.add(0x999);
        flags.extraFlags = 0x20;
        assertEquals(0x1000 | 0x1 | 0x20, flags.computeFlags());
    }

    @Test
    public void triggersRaiseTheirBitsAndMaxima() {
        CodeFlags flags = new CodeFlags();
        assertEquals(0, flags.allFlags());
        flags.maxima[5] = 40;
        assertEquals(0x20000, flags.allFlags());
        flags.codes.add(0x68);
        assertEquals(0xFF, flags.firstSetMax());
        assertEquals(40, flags.secondSetMax());
        assertEquals(0x10000 | 0x20000, flags.allFlags());
        flags.maxima[4] = -3;
        flags.codes.clear();
        assertEquals(0, flags.firstSetMax());
    }
}
