// Stand-in for the Cast SDK's cast context setup: what its analytics are built from.
package session;

import android.content.Context;

import castclient.CastClient;

import com.google.android.gms.internal.cast.H_2;
import com.google.android.gms.internal.cast.q_2;

public final class CastSetup {
    public Context context;
    public CastClient castClient;
    public CastSettings settings;
    public H_2 deviceRegistry;
    public q_2 discoveryManager;
}
