// Stand-in for media3's CryptoConfig.
package crypto;

public interface CryptoSettings {
}
