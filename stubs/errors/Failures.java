// Stand-in for the Cast SDK's failure for a listener of an unknown kind.
package errors;

import java.util.Iterator;

public final class Failures {
    public static RuntimeException unexpected(Iterator listeners) {
        return new IllegalStateException("Unexpected listener " + listeners.next());
    }
}
