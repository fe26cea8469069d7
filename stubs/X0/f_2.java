// Stand-in for media3's TransformationRequest and its builder (kind 0) and TimedValueQueue, merged by the shrinker.
package X0;

import java.util.ArrayDeque;

public final class f_2 {
    public final int kind;
    /** A request's HDR mode and its audio and video sample MIME types. */
    public int a;
    public String b, c;
    /** Queued (timestamp, value) pairs, oldest first. */
    public final ArrayDeque<Object[]> queue = new ArrayDeque<>();

    public f_2(int kind) {
        this.kind = kind;
    }

    /** A builder holding this request's values. */
    public f_2 a() {
        return b();
    }

    /** Builds a request from this builder's values. */
    public f_2 b() {
        f_2 copy = new f_2(kind);
        copy.a = a;
        copy.b = b;
        copy.c = c;
        return copy;
    }

    public f_2 i(String audioMime) {
        b = audioMime;
        return this;
    }

    public f_2 j(String videoMime) {
        c = videoMime;
        return this;
    }

    public void a(long timestamp, Object value) {
        // Appends even when the timestamp is not after the last one, while media3's
        // TimedValueQueue clears its values first in that case.
        queue.add(new Object[] {timestamp, value});
    }

    /** Removes and returns the oldest value, or null when empty. */
    public Object f() {
        Object[] entry = queue.poll();
        return entry == null ? null : entry[1];
    }

    /** Removes the values queued at or before the timestamp and returns the newest of them, or null. */
    public Object g(long timestamp) {
        Object value = null;
        while (!queue.isEmpty() && (Long) queue.peek()[0] <= timestamp) {
            value = queue.poll()[1];
        }
        return value;
    }

    public int k() {
        return queue.size();
    }
}
