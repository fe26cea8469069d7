// Stand-in for media3's SequenceableLoader (a media period that loads on request).
package source;

public interface Loader {
}
