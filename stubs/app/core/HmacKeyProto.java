// Stand-in for a renamed class of Tink (tink-android): proto HmacKey (an HMAC key with its parameters).
package app.core;

import android.util.Pair;

/** An HMAC key: parameters, key material (keyData.first is the KeyBytes) and the id requirement. */
public class HmacKeyProto {
    public HmacParamsProto params;
    public Pair keyData;
    public KeyBytes idRequirement;

    public static void setParams(HmacKeyProto key, HmacParamsProto params) {
        key.params = params;
    }

    public static void setKeyValue(HmacKeyProto key, ByteSequence value) {
        key.keyData = new Pair(KeyBytes.of(value.toByteArray()), null);
    }
}
