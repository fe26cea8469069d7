// Stand-in for the Cast SDK's UI media controller.
package app.castui;

public final class UiBinder {
}
