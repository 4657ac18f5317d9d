// Stand-in for a renamed class of AndroidX CameraX (camera-core): SessionConfig.Builder (collects a use case's session outputs, repeating request options and error listener).
package app.core;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PipelineBuilder {
    /** The built session configuration. */
    public static final class Built {
        public final List<OutputEntry> outputs;
        public final OptionsFactory repeatingOptions;
        public final ErrorListener errorListener;
        public final int templateType;
        public final Size resolution;

        public Built(List<OutputEntry> outputs, OptionsFactory repeatingOptions, ErrorListener errorListener, int templateType,
                Size resolution) {
            this.outputs = outputs;
            this.repeatingOptions = repeatingOptions;
            this.errorListener = errorListener;
            this.templateType = templateType;
            this.resolution = resolution;
        }
    }

    /** Builds the repeating request options. */
    public final ReaderProxy repeatingBuilder = new ReaderProxy();
    public final ArrayList<OutputEntry> outputs = new ArrayList<>();
    public ErrorListener errorListener;
    /** CameraDevice template; 1 is TEMPLATE_PREVIEW. */
    public int templateType = 1;
    public Size resolution;

    /** A builder for the use case config at the given resolution. */
    public static PipelineBuilder createFrom(CameraKeys config, Size resolution) {
        PipelineBuilder builder = new PipelineBuilder();
        builder.resolution = resolution;
        return builder;
    }

    /** Adds a session output for the surface. */
    public PipelineBuilder addSurface(ManagedSurface surface, SdrRange dynamicRange, int surfaceGroupId) {
        outputs.add(new OutputEntry(surface, Collections.emptyList(), null, surfaceGroupId, dynamicRange));
        return this;
    }

    /** Adds implementation options to the repeating request. */
    public PipelineBuilder addCaptureStage(Resolution implementationOptions) {
        repeatingBuilder.addImplementationOptions(implementationOptions);
        return this;
    }

    public Built build() {
        return new Built(Collections.unmodifiableList(new ArrayList<>(outputs)), OptionsFactory.from(repeatingBuilder.options),
                errorListener, templateType, resolution);
    }
}
