// Stand-in for a renamed class of Tink (tink-android): AesGcmParameters (as far as the serialization reads it).
package app.core;

/** AES-GCM parameters: the output variant (type). */
public class AesGcmParameters {
    public final AesGcmVariant type;

    public AesGcmParameters(AesGcmVariant type) {
        this.type = type;
    }
}
