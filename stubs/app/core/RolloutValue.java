// Stand-in for a renamed class of Firebase Crashlytics: RolloutAssignment (a Remote Config rollout the app is in).
package app.core;

/** One rollout assignment. */
public final class RolloutValue {
    public final String rolloutId;
    public final String parameterKey;
    public final String parameterValue;
    public final String variantId;
    public final long templateVersion;

    public RolloutValue(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
        this.rolloutId = rolloutId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.variantId = variantId;
        this.templateVersion = templateVersion;
    }
}
