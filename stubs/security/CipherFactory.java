// Stand-in for Tink's cipher engine factory.
package security;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

public final class CipherFactory {
    /** A cipher for the algorithm, from the given provider or, with none, the first that has it. */
    public Cipher getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
}
