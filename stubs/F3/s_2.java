// Stand-in for media3's analytics media period queue tracker: p the scratch period, q the queue, r the
// timeline last seen, s the period the player is in, t the playing and u the reading period.
package F3;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class s_2 {
    public Object p = new W.Z_2();
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public Object u;

    /**
     * The queued period whose uid is the player's current period uid; with an empty queue the playing
     * period if it matches; otherwise null.
     */
    public static u0.C_2 h(e0.D_2 player, ImmutableList queue, u0.C_2 playing, W.Z_2 period) {
        for (Object id : queue) {
            // Uid alone here; media3 also matches ad group and index.
            if (Objects.equals(((u0.C_2) id).periodUid, player.currentPeriodUid)) {
                return (u0.C_2) id;
            }
        }
        return queue.isEmpty() && playing != null && Objects.equals(playing.periodUid, player.currentPeriodUid) ? playing : null;
    }

    public void s(Object timeline) {
        r = timeline;
    }
}
