// Stand-in for the Cast SDK's session analytics tracker: eventLog is null until a session logs.
package app.castsession;

import com.google.android.gms.internal.cast.k2_2;

public final class SessionTracker {
    public k2_2 eventLog;
}
