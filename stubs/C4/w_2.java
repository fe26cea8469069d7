// Stand-in for Kotlin's byte array output stream that exposes its buffer.
package C4;

import java.io.ByteArrayOutputStream;

public final class w_2 extends ByteArrayOutputStream {
    public w_2(int size) {
        super(size);
    }

    /** The buffer itself, not a copy; only its first size() bytes are written data. */
    public byte[] b() {
        return buf;
    }
}
