// Stand-in for Play Services' API client host.
package support;

public final class AdapterHost {
}
