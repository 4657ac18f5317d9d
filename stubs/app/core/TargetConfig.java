// Stand-in for a renamed interface of CameraX (camera-core): TargetConfig's option keys.
package app.core;

/** The target class and name option keys of a use case. */
public final class TargetConfig {

    public static final OptionKey TARGET_CLASS = OptionKey.create("camerax.core.target.class", Class.class);
    public static final OptionKey TARGET_NAME = CameraKeys.TARGET_NAME;

    private TargetConfig() {
    }
}
