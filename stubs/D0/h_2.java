// Stand-in for media3's binary search seeker timestamp converter (time to target value).
package D0;

public interface h_2 {
    long e(long timeUs);
}
