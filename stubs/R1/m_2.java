// Stand-in for the data transport's log response: a is the wait before the next request (ms).
package R1;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class m_2 {
    public final long a;

    public m_2(long a) {
        this.a = a;
    }

    // Reads nextRequestWaitMillis (a number or a string) from the response object.
    public static m_2 a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                return new m_2(json.nextLong());
            }
            json.skipValue();
        }
        throw new IOException("Response is missing nextRequestWaitMillis");
    }
}
