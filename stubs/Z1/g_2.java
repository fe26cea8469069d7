// Stand-in for the data transport's SQLite event store: the events, the dropped-event counts and
// the last metrics upload time, in a database of the app.
package Z1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Function;

import org.json.JSONObject;

/**
 * Keeps events, dropped-event counts and the last metrics upload time in one SQLite database whose
 * schema, unlike the real store's, has no transport-contexts or event-metadata tables, and whose
 * onUpgrade does nothing.
 */
public final class g_2 implements persistence.EventCache, sync.SyncListener {
    public final SQLiteOpenHelper p;
    public final b2.a_2 q;
    public final a_2 s;
    public final String t;

    public g_2(Context context, b2.a_2 clock, a_2 config) {
        q = clock;
        s = config;
        t = context.getPackageName();
        p = new SQLiteOpenHelper(context, "com.google.android.datatransport.events", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL, metadata TEXT NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
                db.execSQL("INSERT INTO global_log_event_state VALUES(?)", new Object[]{clock.g()});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase a() {
        return p.getWritableDatabase();
    }

    // Runs the function on the database in one transaction.
    public Object c(Function<? super SQLiteDatabase, ?> function) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public Object h(a2.b_2 section) {
        return c(db -> section.execute());
    }

    // Adds to the count of the transport's events dropped for the reason.
    public void f(long count, V1.c_2 reason, String transportName) {
        c(db -> {
            db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES(?, ?, 0)", new Object[]{transportName, reason.ordinal()});
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, transportName, reason.ordinal()});
            return null;
        });
    }

    // Keeps the event until it is uploaded.
    public void b(S1.i context, S1.h_2 event) {
        ContentValues row = new ContentValues();
        row.put("backend_name", context.a);
        row.put("transport_name", event.transportName);
        row.put("timestamp_ms", event.eventMillis);
        row.put("payload", event.payload);
        row.put("metadata", new JSONObject(event.metadata).toString());
        // Unlike the real store, this insert checks no storage size limit and records no dropped
        // event when the store is full.
        a().insert("events", null, row);
    }

    public static Object j(Cursor cursor, Function<? super Cursor, ?> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
