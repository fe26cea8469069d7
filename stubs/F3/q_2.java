// Stand-in for a shrinker-merged function of the data transport. Kind 1 (a critical section) keeps a
// scheduled event and schedules its upload; kind 4 (on a cursor of dropped counts) builds client metrics.
package F3;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.dispatch.TaskDispatcher;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class q_2 implements a2.b_2, Function<Object, Object> {
    public final Object q, r, s;
    public final int kind;

    public q_2(Object q, Object r, Object s, int kind) {
        this.q = q;
        this.r = r;
        this.s = s;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        TaskDispatcher scheduler = (TaskDispatcher) q;
        ((Z1.g_2) scheduler.cache).b((S1.i) r, (S1.h_2) s);
        scheduler.tracker.a((S1.i) r, 1, false);
        return null;
    }

    @Override
    public Object apply(Object input) {
        Z1.g_2 store = (Z1.g_2) q;
        Map<String, Map<V1.c_2, Long>> bySource = (Map) r;
        z_2 builder = (z_2) s;
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            // An unknown reason number throws here; the transport runtime maps it to an unknown
            // reason.
            bySource.computeIfAbsent(cursor.getString(0), source -> new LinkedHashMap<>())
                    .put(V1.c_2.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        ((List) builder.s).addAll(bySource.entrySet());
        SQLiteDatabase db = store.a();
        builder.r = new long[]{DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null), store.q.g()};
        builder.t = db.getPageSize() * DatabaseUtils.longForQuery(db, "PRAGMA page_count", null);
        builder.q = store.t;
        return new V1.a_2(builder.q, builder.r, builder.s, builder.t);
    }
}
