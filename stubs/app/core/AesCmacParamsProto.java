// Stand-in for a renamed class of Tink (tink-android): AesCmacKey (parameters, key material and id requirement).
package app.core;

import android.util.Pair;

/** An AES-CMAC key: its parameters (key / keyParams), key material (keyData.first) and id requirement. */
public class AesCmacParamsProto extends CryptoKey {
    public AesCmacKeyProto key;
    public AesCmacKeyProto keyParams;
    public Pair keyData;
    public KeyBytes idRequirement;
}
