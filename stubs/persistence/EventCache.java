// Stand-in for the data transport's EventStore (Z1.g_2 is the store).
package persistence;

public interface EventCache {
}
