// Stand-in for media3's MediaItem.
package W;

public final class F_2 {
    public final z_2 clippingConfiguration;
    public final C_2 localConfiguration;

    /**
     * Drops id, live, metadata and request, unlike media3.
     */
    public F_2(String id, z_2 clippingConfiguration, C_2 localConfiguration, B_2 live, I_2 metadata, D_2 request) {
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
    }
}
