// Stand-in for the data transport's synchronization guard critical section.
package a2;

public interface b_2 {
    Object execute();
}
