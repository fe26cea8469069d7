// Stand-in for the Cast SDK's remote media client logger.
package remote;

import castclient.CastLogger;

public final class RemoteClientBase {
    public static final CastLogger logger = new CastLogger("RemoteMediaClient");
}
