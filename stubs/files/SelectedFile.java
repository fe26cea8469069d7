// Stand-in for the file selector plugin's answer for one selected file.
package files;

public final class SelectedFile {
    public final String path;
    public final String mimeType;
    public final String name;
    public final int size;
    public final byte[] bytes;
    public final FileError error;

    public SelectedFile(String path, String mimeType, String name, int size, byte[] bytes, FileError error) {
        this.path = path;
        this.mimeType = mimeType;
        this.name = name;
        this.size = size;
        this.bytes = bytes;
        this.error = error;
    }
}
