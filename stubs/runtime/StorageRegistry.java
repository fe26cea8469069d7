// Stand-in for the data transport's BackendRegistry: the backend registered under a name, or null.
package runtime;

public interface StorageRegistry {
    T1.h_2 get(String name);
}
