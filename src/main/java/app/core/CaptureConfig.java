/*
 * Holds one capture request's settings: target surfaces, an options set, a template type,
 * callbacks, an enabled flag, tags and a capture result. Its fields are public and mutable, and
 * EMPTY is one shared instance built with the defaults.
 */
package app.core;

import android.util.Size;

public final class CaptureConfig {
    public static final CaptureConfig EMPTY;
    public Size size;
    public int imageFormat;
    /** The default option marker of a capture config. */
    public static final ConfigOption DEFAULT_OPTION = new ConfigOption("camerax.core.captureConfig.default");
    public int mode;
    public java.util.List surfaces = java.util.Collections.emptyList();
    public OptionsFactory options = OptionsFactory.EMPTY;
    /**
     * The no-argument constructor leaves this at -1, as EMPTY does; the full constructor
     * overwrites it.
     */
    public int templateType = -1;
    public java.util.List callbacks = java.util.Collections.emptyList();
    public boolean enabled;
    public TagBundle tags = TagBundle.EMPTY;
    public Object cameraCaptureResult;

    public CaptureConfig() {
    }

    /** A capture configuration with its surfaces, options, template, callbacks and tags. */
    public CaptureConfig(java.util.List surfaces, OptionsFactory options, int templateType, java.util.List callbacks,
            boolean enabled, TagBundle tags, Object cameraCaptureResult) {
        // Stores the given list and object references as passed, without copying; size,
        // imageFormat and mode keep their defaults of null and 0.
        this.surfaces = surfaces;
        this.options = options;
        this.templateType = templateType;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.tags = tags;
        this.cameraCaptureResult = cameraCaptureResult;
    }

    static {
        // EMPTY comes from the no-argument constructor, so its lists are the shared empty lists
        // and its options and tags are the EMPTY values.
        CaptureConfig captureConfig = new CaptureConfig();
        captureConfig.size = null;
        captureConfig.imageFormat = 0;
        EMPTY = captureConfig;
    }
}
