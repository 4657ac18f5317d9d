// Stand-in for a renamed interface of the bundled Tink (KeySerializer function): serializes a key.
package app.core;

import java.security.GeneralSecurityException;

public interface KeyTemplateProvider {

    KeyInstance createPrimitive(CryptoKey key) throws GeneralSecurityException;
}
