// Stand-in for the file selector plugin's accepted types (MIME types and file extensions).
package files;

import java.util.List;

public final class FileTypes {
    public final List<String> mimeTypes;
    public final List<String> extensions;

    public FileTypes(List<String> mimeTypes, List<String> extensions) {
        this.mimeTypes = mimeTypes;
        this.extensions = extensions;
    }
}
