// Stand-in for firebase-encoders' JSON encoder: writes objects as JSON to b through Gson with the
// config's encoders; f adds one object, h flushes.
package t3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class e {
    public final Gson a;
    public final JsonWriter b;

    public e(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallback, boolean ignoreNulls) {
        GsonBuilder builder = new GsonBuilder();
        objectEncoders.forEach(builder::registerTypeAdapter);
        valueEncoders.forEach(builder::registerTypeAdapter);
        if (!ignoreNulls) builder.serializeNulls();
        a = builder.create();
        b = new JsonWriter(writer);
    }

    public e f(Object value) {
        try {
            a.toJson(value, value.getClass(), b);
        } catch (JsonParseException error) {
            throw new r3.b_2(error.getMessage());
        }
        return this;
    }

    public void h() throws IOException {
        b.flush();
    }
}
