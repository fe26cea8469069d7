// Stand-in for the file selector plugin's error of one selected file.
package files;

public final class FileError {
    public final ErrorCode code;
    public final String message;

    public FileError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }
}
