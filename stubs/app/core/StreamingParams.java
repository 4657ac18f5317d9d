// Stand-in for a renamed class of Tink (tink-android): the AES parameters built by the parameter builder (key size and variant).
package app.core;

public final class StreamingParams extends KeyParams {
    public final int keySizeBytes;
    public final ParamsVariant variant;

    public StreamingParams(int keySizeBytes, ParamsVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public boolean hasIdRequirement() {
        return this.variant != ParamsVariant.NO_PREFIX;
    }
}
