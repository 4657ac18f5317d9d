// Stand-in for a renamed interface of the bundled Tink (ParametersSerializer function): serializes parameters.
package app.core;

import java.security.GeneralSecurityException;

public interface KeyDataFactory {

    KeyDataContainer createKeyData(KeyParams parameters) throws GeneralSecurityException;
}
