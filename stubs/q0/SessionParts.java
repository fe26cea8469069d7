// Stand-in for the part of a media3 session that owns its handle table x.
package q0;

public final class SessionParts {
    public final HandleTable x = new HandleTable();
}
