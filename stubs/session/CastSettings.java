// Stand-in for the Cast SDK's cast options.
package session;

public final class CastSettings {
}
