package app.primitives;

import java.util.Arrays;

/**
 * A single static lookup table indexed by ASCII code.
 */
public abstract class AsciiDigits {
    // Maps ASCII '0'-'9', 'A'-'Z' and 'a'-'z' to digit values 0-35; everything else is -1
    public static final byte[] DIGIT_VALUES;

    static {
        // 128 slots cover every ASCII code; callers must bound-check higher chars themselves.
        byte[] bArr = new byte['\u0080'];
        Arrays.fill(bArr, (byte) -1);
        for (int i = 0; i < 10; i++) {
            // 48 is '0', 65 is 'A' and 97 is 'a', so 'b' maps to 11 just like 'B'.
            bArr[i + 48] = (byte) i;
        }
        for (int i2 = 0; i2 < 26; i2++) {
            byte b = (byte) (i2 + 10);
            bArr[i2 + 65] = b;
            bArr[i2 + 97] = b;
        }
        DIGIT_VALUES = bArr;
    }
}
