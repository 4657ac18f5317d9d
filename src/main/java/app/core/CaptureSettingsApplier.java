/*
 * Fills a builder from a read-only camera config. Callbacks, options and the template type come
 * from the config's default CaptureConfig when one is present. The template and the capture
 * callback can be overridden by their own config options, and finally every config option is
 * applied as settings.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CaptureSettingsApplier {
    public static final CaptureSettingsApplier INSTANCE = new CaptureSettingsApplier();

    /**
     * With no default CaptureConfig, options stay empty and the template falls back to -1 unless
     * the config sets TEMPLATE_TYPE.
     */
    public void applyCaptureParams(ReadableConfig config, CameraImageReader builder) {
        CaptureConfig captureConfig = (CaptureConfig) config.retrieveOption(CameraKeys.DEFAULT_CAPTURE_CONFIG, null);
        OptionsFactory options = OptionsFactory.EMPTY;
        ConfigOption defaultOption = CaptureConfig.DEFAULT_OPTION;
        HashSet surfaces = new HashSet<>();
        MutableOptions mutableOptions = MutableOptions.create();
        ArrayList callbacks = new ArrayList<>();
        TagBundle tagBundle = MutableTagBundle.create();
        ArrayList surfaceList = new ArrayList<>(surfaces);
        OptionsFactory defaultOptions = OptionsFactory.from(mutableOptions);
        ArrayList callbackList = new ArrayList<>(callbacks);
        TagBundle emptyTags = TagBundle.EMPTY;
        ArrayMap tagMap = new ArrayMap<>();
        ArrayMap tags = tagBundle.tags;
        for (String key : (Set<String>) tags.keySet()) {
            tagMap.put(key, tags.get(key));
        }
        TagBundle copiedTags = new TagBundle(tagMap);
        int templateType = -1;
        // Builds a default capture configuration whose result is not used.
        new CaptureConfig(surfaceList, defaultOptions, -1, callbackList, false, copiedTags, null);
        if (captureConfig != null) {
            builder.addAllItems(captureConfig.callbacks);
            options = captureConfig.options;
            templateType = captureConfig.templateType;
        }
        builder.delegate = MutableOptions.copyOf(options);
        Object templateOption = CameraOptions.TEMPLATE_TYPE;
        Integer defaultTemplate = templateType;
        // An explicit TEMPLATE_TYPE in the config wins over the CaptureConfig template; e.g. a
        // CaptureConfig template of 1 and a config value of 3 leave 3 in pendingCount.
        builder.pendingCount = (Integer) config.retrieveOption(CameraOptions.TEMPLATE_TYPE, defaultTemplate);
        DefaultCaptureCallback defaultCallback = new DefaultCaptureCallback();
        // Without a CAPTURE_CALLBACK option a DefaultCaptureCallback is used, so one adapter is
        // always added after the CaptureConfig callbacks.
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) config.retrieveOption(CameraOptions.CAPTURE_CALLBACK, defaultCallback);
        builder.addItem(new CaptureCallbackAdapter(callback));
        // All config options are applied last, after the template and callbacks are set.
        builder.applySettings(OptionsBuilder.from(config).build());
    }
}
