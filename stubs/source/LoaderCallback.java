// Stand-in for media3's HLS period callbacks (continue loading, sample stream prepared).
package source;

public interface LoaderCallback {
    void onContinueLoadingRequested(Loader loader);

    void onPrepared();
}
