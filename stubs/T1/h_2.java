// Stand-in for the data transport's TransportBackend (Q1.c_2 is the one backend).
package T1;

public interface h_2 {
}
