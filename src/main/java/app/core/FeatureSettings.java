/*
 * Immutable value holding a camera mode, a required maximum bit depth and two feature flags,
 * compared and hashed field by field.
 */
package app.core;

public final class FeatureSettings {
    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean previewStabilizationOn;
    public final boolean hdrEnabled;

    public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean previewStabilizationOn, boolean hdrEnabled) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.hdrEnabled = hdrEnabled;
    }

    /**
     * All four fields must match. null and objects of other classes fail the instanceof test, so
     * they are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } if (o instanceof FeatureSettings) {
            FeatureSettings that = (FeatureSettings) o;
            return this.cameraMode == that.cameraMode
                    && this.requiredMaxBitDepth == that.requiredMaxBitDepth
                    && this.previewStabilizationOn == that.previewStabilizationOn
                    && this.hdrEnabled == that.hdrEnabled;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as DeviceStatus, with booleans folded
        // in as 1231 or 1237. Objects that are equal under equals therefore always get equal
        // hashes.
        int h = 1;
        h *= 1000003;
        h ^= cameraMode;
        h *= 1000003;
        h ^= requiredMaxBitDepth;
        h *= 1000003;
        h ^= (previewStabilizationOn) ? 1231 : 1237;
        h *= 1000003;
        h ^= (hdrEnabled) ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "FeatureSettings{"
                + "cameraMode=" + cameraMode
                + ", requiredMaxBitDepth=" + requiredMaxBitDepth
                + ", previewStabilizationOn=" + previewStabilizationOn
                + "" + hdrEnabled
                + "}";
    }
}
