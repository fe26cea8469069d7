// Stand-in for the file selector plugin's error codes.
package files;

public enum ErrorCode {
    ILLEGAL_ARGUMENT_EXCEPTION
}
