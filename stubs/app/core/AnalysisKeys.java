// Stand-in for a renamed class of CameraX (camera-core): ImageInputConfig's dynamic-range option key.
package app.core;

/** Option keys of a use case's input. */
public final class AnalysisKeys {

    /** The dynamic range of the input. */
    public static final OptionKey DYNAMIC_RANGE = OptionKey.create("camerax.core.imageInput.inputDynamicRange", SdrRange.class);

    private AnalysisKeys() {
    }
}
