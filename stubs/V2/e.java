// Stand-in for a shrinker-merged function of the data transport; kind 22 reads the contexts of the
// backends that have events waiting.
package V2;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.function.Function;

public final class e implements Function<Object, Object> {
    public final int a;

    public e(int a) {
        this.a = a;
    }

    @Override
    public Object apply(Object database) {
        ArrayList<S1.i> contexts = new ArrayList<>();
        return Z1.g_2.j(((SQLiteDatabase) database).rawQuery("SELECT DISTINCT backend_name FROM events", new String[0]), cursor -> {
            while (cursor.moveToNext()) contexts.add(new S1.i(cursor.getString(0)));
            return contexts;
        });
    }
}
