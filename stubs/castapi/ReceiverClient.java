// Stand-in for the Cast SDK's receiver client.
package castapi;

public final class ReceiverClient {
    public boolean statusFlag;
}
