// Stand-in for media3's DrmSessionEventListener.EventDispatcher.
package drm;

public final class DrmEventDispatcher {
}
