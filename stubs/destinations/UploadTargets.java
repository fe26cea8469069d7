// Stand-in for the data transport's CCT destination: the backend that uploads go to.
package destinations;

public final class UploadTargets {
    public static final UploadTargets DEFAULT_TARGET = new UploadTargets("cct");
    public final String name;

    public UploadTargets(String name) {
        this.name = name;
    }
}
