// Stand-in for Play Services' remote call (run against the connected client, then complete the result).
package remote;

public interface RemoteCall {
    void onConnectionEstablished(Object client, Object result);
}
