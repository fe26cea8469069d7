// Stand-in for the Cast SDK's notification action handler.
package decoding;

public final class EmptyHandler {
}
