// Stand-in for a renamed class of Tink (tink-android): XAesGcmParameters.
package app.core;

/**
 * Parameters of an X-AES-GCM key: the salt/IV size and the output prefix variant.
 */
public final class XAesGcmParams extends KeyParams {
    public final int ivSize;
    public final Object variant;

    public XAesGcmParams(int ivSize, Object variant) {
        this.ivSize = ivSize;
        this.variant = variant;
    }
}
