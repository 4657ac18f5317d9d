/*
 * A camera use case that passes frames from an image reader to an analysis processor. The
 * constructor picks a processor type from the backpressure strategy option. onSuggestedStreamSpec
 * calls createPipeline, which builds the readers, wires the listener and replaces the surface and
 * error handle; it stores the builder and publishes the built session. onSuggestedResolution
 * reuses that stored builder, so createPipeline must run first. Transform and crop updates are
 * copied into the processor under its lock, and onDetach closes the handle and surface and clears
 * the processor.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.OnePixelShiftQuirk;

import java.util.Objects;

import java.util.Collections;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public final Object lock = new Object();
    public static final AnalysisDefaults DEFAULTS = new AnalysisDefaults();
    public final AnalysisProcessor analysisProcessor;
    public CleanupHandle cleanupHandle;
    public ImageSurface imageSurface;
    public TypedWrapper typedWrapper;
    public PipelineBuilder captureBuilder;

    public ImageAnalysis(AnalysisConfig config) {
        super(config);

        // The strategy option defaults to 0. Only the value 1 selects the direct processor; any
        // other value gets an executor-backed one, using the configured executor or the default
        // policy.
        if (((Integer) ((ConfigOptions) ((AnalysisConfig) this.currentConfig).getConfig())
                .retrieveOption(AnalysisConfig.BACKPRESSURE_STRATEGY_KEY, 0)) == 1) {
            analysisProcessor = new DirectAnalysisProcessor();
        } else {
            Executor executor = (Executor) ArgChecks.getOrDefault(
                    config,
                    ThreadKeys.EXECUTOR,
                    Executors2.defaultPolicy());
            analysisProcessor = new ExecutorAnalysisProcessor(executor);
        }

        // Seeds the processor with the target rotation option, which defaults to 1.
        analysisProcessor.targetRotation = getTargetRotation();

        // The same mirror key also decides whether createPipeline swaps the width and height.
        analysisProcessor.outputMirror = (Boolean) ArgChecks.getOrDefault(
                    (AnalysisConfig) this.currentConfig,
                    AnalysisConfig.MIRROR_KEY,
                    Boolean.FALSE);
    }

    public final PipelineBuilder createPipeline(AnalysisConfig config, StreamSpec streamSpec) {
        // Must be called on the main thread.
        StandardIlluminants.checkMainThread();
        Size resolution = streamSpec.resolution;
        Executor executor = (Executor) ArgChecks.getOrDefault(
                config,
                ThreadKeys.EXECUTOR,
                Executors2.defaultPolicy());
        Objects.requireNonNull(executor);
        // Queue depth: strategy 1 reads the queue depth option (default 6); every other strategy
        // uses a fixed depth of 4.
        int imageQueueDepth;
        if (((Integer) ((ConfigOptions) ((AnalysisConfig) this.currentConfig).getConfig())
                .retrieveOption(AnalysisConfig.BACKPRESSURE_STRATEGY_KEY, 0)) == 1) {
            imageQueueDepth = (Integer) ((ConfigOptions) ((AnalysisConfig) this.currentConfig).getConfig())
                    .retrieveOption(AnalysisConfig.IMAGE_QUEUE_DEPTH_KEY, 6);
        } else {
            imageQueueDepth = 4;
        }
        // A configured reader provider is rejected.
        if (((ConfigOptions) config.getConfig()).retrieveOption(AnalysisConfig.READER_PROVIDER_KEY, null) != null) {
            throw new ClassCastException();
        }
        // The primary reader works at the stream resolution and the input format.
        ReaderProxy reader = new ReaderProxy(ImageReaders.newInstance(
                resolution.getWidth(), resolution.getHeight(), this.currentConfig.getInputFormat(), imageQueueDepth));

        // Width and height are swapped when the flag is set and the relative rotation is sideways.
        boolean swapDimensions;
        if (getAttachedCamera() != null) {
            AttachedCamera camera = getAttachedCamera();
            swapDimensions = (Boolean) ArgChecks.getOrDefault(
                    (AnalysisConfig) this.currentConfig,
                    AnalysisConfig.MIRROR_KEY,
                    Boolean.FALSE)
                    && getRelativeRotation(camera, false) % 180 != 0;
        } else {
            swapDimensions = false;
        }
        // Example: a 640x480 stream with the mirror flag set and a relative rotation of 90 gives a
        // 480x640 processed reader. With no attached camera, no swap happens.
        int width = swapDimensions ? resolution.getHeight() : resolution.getWidth();
        int height = swapDimensions ? resolution.getWidth() : resolution.getHeight();
        // Target rotation 2 selects output format 1; any other rotation keeps 35.
        int outputFormat = getTargetRotation() == 2 ? 1 : 35;
        // Conversion is needed only when the input format is 35 and the target rotation is 2.
        boolean needsConversion = this.currentConfig.getInputFormat() == 35 && getTargetRotation() == 2;
        // For input format 35 this stays true unless two things hold: the rotation is 0 or there
        // is no camera, and pixel shift is not explicitly true. Example: format 35 with a camera
        // at rotation 90 stays true. Any other format is false.
        boolean needsRotationOrShift = true;
        if (this.currentConfig.getInputFormat() == 35) {
            if (getAttachedCamera() == null || getRelativeRotation(getAttachedCamera(), false) == 0) {
                if (!Boolean.TRUE.equals(ArgChecks.getOrDefault(
                        (AnalysisConfig) this.currentConfig,
                        AnalysisConfig.PIXEL_SHIFT_KEY,
                        null))) {
                    needsRotationOrShift = false;
                }
            }
        } else {
            needsRotationOrShift = false;
        }
        ReaderProxy processedReader = null;
        // The second reader is made only when conversion, rotation or shift is needed. It uses the
        // swapped size and the primary reader's max image count.
        if (needsConversion || needsRotationOrShift) {
            processedReader = new ReaderProxy(ImageReaders.newInstance(width, height, outputFormat, reader.getMaxImages()));
        }
        if (processedReader != null) {
            AnalysisProcessor processor = this.analysisProcessor;
            // The write happens under the processor's lock, the same lock that guards the matrix
            // and crop updates. When no second reader is made, the processor's earlier value is
            // left as it was.
            synchronized (processor.lock) {
                processor.processedReader = processedReader;
            }
        }
        AttachedCamera camera = getAttachedCamera();
        // The rotation is refreshed only while a camera is attached.
        if (camera != null) {
            this.analysisProcessor.rotation = getRelativeRotation(camera, false);
        }
        // Image-available callbacks go to the processor on the chosen executor.
        reader.setOnImageAvailableListener(this.analysisProcessor, executor);
        PipelineBuilder builder = PipelineBuilder.createFrom(config, streamSpec.resolution);
        SuggestedSettings implementationOptions = streamSpec.implementationOptions;
        // Implementation options from the stream spec reach the repeating request only when
        // present.
        if (implementationOptions != null) {
            builder.repeatingBuilder.addImplementationOptions(implementationOptions);
        }
        // Closes the surface from any earlier call before replacing it.
        ManagedSurface previousSurface = this.imageSurface;
        if (previousSurface != null) {
            previousSurface.close();
        }
        this.imageSurface = new ImageSurface(reader.getSurface(), resolution, this.currentConfig.getInputFormat());
        // When the new surface's termination future completes, an IndexedRunnable holding both
        // readers runs on the main thread.
        FutureUtils.wrap(this.imageSurface.terminationFuture)
                .addListener(new IndexedRunnable(reader, 22, processedReader), Executors2.mainThread());
        Range frameRate = streamSpec.frameRate;
        ReaderProxy repeating = builder.repeatingBuilder;
        // The stream spec's frame range is set as the target frame rate on the repeating request.
        repeating.options.insertOption(CaptureKeys.TARGET_FRAME_RATE, frameRate);
        builder.addSurface(this.imageSurface, streamSpec.dynamicRange, -1);
        // Closes the previous error handle. The new handle is stored and also set as the builder's
        // error listener.
        CleanupHandle previousHandle = this.cleanupHandle;
        if (previousHandle != null) {
            previousHandle.close();
        }
        builder.errorListener = this.cleanupHandle = new CleanupHandle(new ErrorCallback(0, this));
        return builder;
    }

    /**
     * Defaults to 1 when the option is absent.
     */
    public final int getTargetRotation() {
        return (Integer) ArgChecks.getOrDefault(
                (AnalysisConfig) this.currentConfig,
                AnalysisConfig.TARGET_ROTATION_KEY,
                1);
    }

    @Override
    public final CameraKeys getDefaultConfig(
            boolean applyDefaultConfig, Resolver configResolver) {
        // Resolves the default config through the resolver. It merges AnalysisDefaults.CONFIG over
        // it only when applyDefaultConfig is set, and returns null when the resolver yields null.
        Resolution config = configResolver.resolve(
                ChainLink.of(AnalysisDefaults.CONFIG),
                1);
        if (applyDefaultConfig) {
            config = StringUtil.merge(config, AnalysisDefaults.CONFIG);
        }
        return config == null ? null : new AnalysisConfig(ConfigOptions.from(((OptionsBuilder) newConfigBuilder(config)).options));
    }

    @Override
    public final ConfigBuilder newConfigBuilder(Resolution options) {
        return new OptionsBuilder(MutableOptions.create(options));
    }

    @Override
    public final void onAttach() {
        analysisProcessor.active = true;
    }

    @Override
    public final CameraKeys getMergedConfig(CameraConfig primaryConfig,
                                                                 ConfigBuilder builder) {
        // An explicit pixel-shift option wins; otherwise the device quirk decides. Example: option
        // null with the quirk gives true, and option false with the quirk gives false.
        boolean isPixelShiftEnabled;
        Boolean isPixelShiftRequested = (Boolean) ArgChecks.getOrDefault(
                (AnalysisConfig) this.currentConfig,
                AnalysisConfig.PIXEL_SHIFT_KEY,
                null);
        boolean isDeviceQuirked = primaryConfig.getQuirks().contains(
                OnePixelShiftQuirk.class);

        isPixelShiftEnabled = isPixelShiftRequested != null
                ? isPixelShiftRequested : isDeviceQuirked;

        analysisProcessor.pixelShiftEnabled = isPixelShiftEnabled;

        synchronized (lock) {
        }

        return builder.build();
    }

    @Override
    public final StreamSpec onSuggestedResolution(SuggestedSettings suggestedSettings) {
        // Uses the builder stored by onSuggestedStreamSpec; if that has not run, captureBuilder is
        // null and this throws a NullPointerException.
        captureBuilder.addCaptureStage(suggestedSettings);
        updateSurfaces(Collections.unmodifiableList(Collections.singletonList(Objects.requireNonNull(captureBuilder.build()))));
        // Returns a copy of the attached spec with only the implementation options replaced.
        StreamSpecBuilder specBuilder = attachedStreamSpec.toBuilder();
        specBuilder.implementationOptions = suggestedSettings;
        return specBuilder.build();
    }

    @Override
    public final String toString() {
        return "ImageAnalysis:".concat(getName());
    }

    @Override
    public final StreamSpec onSuggestedStreamSpec(StreamSpec currentSuggestedStreamSpec, StreamSpec streamSpec) {
        AnalysisConfig config = (AnalysisConfig) this.currentConfig;
        getCameraId();
        // Rebuilds the pipeline for the new spec, publishes its single session and returns the
        // spec unchanged.
        captureBuilder = createPipeline(config, currentSuggestedStreamSpec);
        updateSurfaces(Collections.unmodifiableList(Collections.singletonList(Objects.requireNonNull(captureBuilder.build()))));
        return currentSuggestedStreamSpec;
    }

    @Override
    public final void onDetach() {
        // Each resource is closed and nulled, so a second detach skips them.
        StandardIlluminants.checkMainThread();
        if (cleanupHandle != null) {
            cleanupHandle.close();
            cleanupHandle = null;
        }
        if (imageSurface != null) {
            imageSurface.close();
            imageSurface = null;
        }
        analysisProcessor.active = false;
        analysisProcessor.clear();
    }

    @Override
    public final void onTransformChanged(Matrix newTransformMatrix) {
        super.onTransformChanged(newTransformMatrix);

        // The copy is taken under the lock, so the processor keeps its own matrix even if the
        // caller changes the original later.
        AnalysisProcessor processor = this.analysisProcessor;
        synchronized (processor.lock) {
            processor.rotationMatrix = newTransformMatrix;
            processor.rotationMatrixCopy = new Matrix(processor.rotationMatrix);
        }
    }

    @Override
    public final void onCropRectChanged(Rect cropRect) {
        // The crop is kept on the use case and also copied into the processor under its lock.
        this.viewPortCropRect = cropRect;

        AnalysisProcessor processor = this.analysisProcessor;
        synchronized (processor.lock) {
            processor.cropRect = cropRect;
            processor.cropRectCopy = new Rect(processor.cropRect);
        }
    }
}
