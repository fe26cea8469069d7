// Stand-in for the instance factories the bridge serves: Dagger's provider (get) and the crypto
// engine factory (getInstance by algorithm name).
package security;

import java.security.GeneralSecurityException;

public interface InstanceFactory {
    Object get();

    Object getInstance(String algorithm) throws GeneralSecurityException;
}
