/*
 * Declares the option keys for reading a camera configuration through ConfigReader, and a default
 * empty set of quirks. Each key pairs a string id with the class its value must have, so whatever
 * is stored under a key must be of that type.
 */
package app.core;

public interface CameraConfig extends ConfigReader
{
    /**
     * The third OptionKey argument is null in all five keys declared here.
     */
    public static final OptionKey IS_CAPTURE_PROGRESS_SUPPORTED = new OptionKey("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);
    public static final OptionKey IS_POSTVIEW_SUPPORTED = new OptionKey("camerax.core.camera.isPostviewSupported", Boolean.class, null);
    public static final OptionKey SESSION_PROCESSOR = new OptionKey("camerax.core.camera.SessionProcessor", CaptureSessionProcessor.class, null);
    public static final OptionKey USE_CASE_COMBINATION_RULE = new OptionKey("camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null);
    /**
     * The value stored under this key must be a Resolver.
     */
    public static final OptionKey USE_CASE_CONFIG_FACTORY = new OptionKey("camerax.core.camera.useCaseConfigFactory", Resolver.class, null);

    /** The device quirk classes that apply to the camera; none unless the implementation says so. */
    default java.util.Set<Class<?>> getQuirks() {
        return java.util.Collections.emptySet();
    }
}
