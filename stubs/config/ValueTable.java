// Stand-in for the table of values a provider can be built for, by id.
package config;

import java.util.HashMap;

public final class ValueTable {
    public static final HashMap<Integer, Object> values = new HashMap<>();

    public static Object forId(int id) {
        return values.get(id);
    }
}
