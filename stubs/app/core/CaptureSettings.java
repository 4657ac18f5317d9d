// Stand-in for a renamed class of AndroidX CameraX (camera-core / camera-camera2): CaptureConfig (the surfaces, options, template, callbacks and tags of one capture request), also built as Camera2ImplConfig.
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import java.util.Collections;
import java.util.List;

/**
 * One capture request's configuration. Lists are kept as given; callers pass copies.
 */
public final class CaptureSettings {
    public static final OptionKey DEFAULT = OptionKey.create("camerax.core.captureConfig.rotation", Integer.class);
    public static final OptionKey JPEG_QUALITY = OptionKey.create("camerax.core.captureConfig.jpegQuality", Integer.class);
    public static final OptionKey TARGET_RANGE = OptionKey.create("camerax.core.captureConfig.resolvedFrameRate", Range.class);

    public final List surfaces;
    public final OptionReader options;
    public final int templateType;
    public final List callbacks;
    public final boolean enabled;
    public final TagSet tags;
    /** The camera capture result this request reprocesses, or null. */
    public final Object cameraCaptureResult;

    public CaptureSettings(List surfaces, OptionsFactory options, int templateType, List callbacks, boolean enabled,
            TagBundle tags, Object cameraCaptureResult) {
        this.surfaces = surfaces;
        this.options = options;
        this.templateType = templateType;
        this.callbacks = Collections.unmodifiableList(callbacks);
        this.enabled = enabled;
        this.tags = TagSet.of(tags);
        this.cameraCaptureResult = cameraCaptureResult;
    }

    /**
     * A camera2 request config over the given options (kind 3 is the implementation-options
     * form): no surfaces, no template, no callbacks.
     */
    public CaptureSettings(int kind, Object options) {
        this(Collections.emptyList(),
                options instanceof Resolution ? OptionsFactory.from((Resolution) options) : OptionsFactory.EMPTY,
                -1, Collections.emptyList(), false, TagBundle.EMPTY, null);
    }

    /** The option that carries a camera2 CaptureRequest key. */
    public static OptionKey optionFor(CaptureRequest.Key key) {
        return new OptionKey(OptionsBuilder.CAPTURE_REQUEST_PREFIX + key.getName(), Object.class, key);
    }

    /** The preview stabilization mode; 0 when unspecified. */
    public int getPrimaryMode() {
        return (Integer) options.retrieveOption(ConfigOptions.PRIMARY_MODE, 0);
    }

    /** The video stabilization mode; 0 when unspecified. */
    public int getSecondaryMode() {
        return (Integer) options.retrieveOption(ConfigOptions.SECONDARY_MODE, 0);
    }

    public List getSurfaces() {
        return Collections.unmodifiableList(surfaces);
    }
}
