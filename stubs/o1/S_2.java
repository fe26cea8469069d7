// Stand-in for media3's ExportException.
package o1;

public final class S_2 extends Exception {
    public final int errorCode;

    public S_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
