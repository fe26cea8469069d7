// Stand-in for the Cast SDK's control request outcome.
package decoding;

public enum HandlerResult {
    NONE
}
