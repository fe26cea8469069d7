// Stand-in for the Play Services task callable: computes a task's result.
package F3;

public interface t_2 {
    Object a() throws Exception;
}
