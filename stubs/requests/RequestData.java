// Stand-in for the Cast SDK's request custom data.
package requests;

public final class RequestData {
}
