// Stand-in for a renamed interface of the bundled Tink (PrimitiveConstructor function): builds a primitive from a key.
package app.core;

import java.security.GeneralSecurityException;

public interface KeyCreator {

    Object createKey(CryptoKey key) throws GeneralSecurityException;
}
