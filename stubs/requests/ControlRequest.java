// Stand-in for the mediarouter's control request.
package requests;

public final class ControlRequest {
    public Object payload;
}
