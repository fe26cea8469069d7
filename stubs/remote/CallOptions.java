// Stand-in for Play Services' API call options.
package remote;

public final class CallOptions {
}
