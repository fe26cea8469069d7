// Stand-in for the Cast SDK's connected client: j() is its Cast service.
package castclient;

public final class CastClientImpl {
    public final CastServiceProxy service = new CastServiceProxy();

    public CastServiceProxy j() {
        return service;
    }
}
