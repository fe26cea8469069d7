// Stand-in for the data transport's payload encoding (such as "proto").
package encoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
