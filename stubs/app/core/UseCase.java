// Stand-in for a renamed class of AndroidX CameraX (camera-core): UseCase (the base of preview, capture and analysis use cases).
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A use case bound to at most one camera. It keeps its current config, the stream the camera
 * granted it and the session configurations it needs.
 */
public abstract class UseCase {
    public CameraKeys currentConfig;
    public StreamSpec attachedStreamSpec;
    public Rect viewPortCropRect;
    public AttachedCamera camera;
    public List sessionConfigs = Collections.emptyList();
    /** 0 inactive, 1 active (the use case wants the camera's frames). */
    public int state;
    /** Told (run) on every state change, for example by the camera the use case is bound to. */
    public final List<Runnable> stateListeners = new CopyOnWriteArrayList<>();

    public UseCase(CameraKeys config) {
        this.currentConfig = config;
    }

    /** The default config of this use case, merged from the factory's config when asked. */
    public abstract CameraKeys getDefaultConfig(boolean applyDefaultConfig, Resolver factory);

    public abstract ConfigBuilder newConfigBuilder(Resolution config);

    /** Tells the state listeners that {@link #state} changed. */
    public void notifyState() {
        for (Runnable listener : this.stateListeners) {
            listener.run();
        }
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    /** The config used with the camera: the builder's config by default. */
    public CameraKeys getMergedConfig(CameraConfig cameraInfo, ConfigBuilder builder) {
        return builder.build();
    }

    /** Called when the camera grants a stream; returns the stream spec to keep. */
    public StreamSpec onSuggestedStreamSpec(StreamSpec suggested, StreamSpec secondary) {
        return suggested;
    }

    /** Called when only the implementation options of the stream changed. */
    public StreamSpec onSuggestedResolution(SuggestedSettings implementationOptions) {
        StreamSpecBuilder builder = attachedStreamSpec.toBuilder();
        builder.implementationOptions = implementationOptions;
        return builder.build();
    }

    public void onTransformChanged(Matrix transform) {
    }

    public void onCropRectChanged(Rect cropRect) {
        this.viewPortCropRect = cropRect;
    }

    /** Replaces the session configurations this use case needs. */
    public void updateSurfaces(List sessionConfigs) {
        this.sessionConfigs = sessionConfigs;
    }

    public AttachedCamera getAttachedCamera() {
        return camera;
    }

    public String getCameraId() {
        AttachedCamera attached = getAttachedCamera();
        if (attached == null) {
            throw new NullPointerException("No camera attached to use case: " + this);
        }
        return attached.getCameraId();
    }

    /** The configured target name, or the use case class with an identity hash. */
    public String getName() {
        Object name = currentConfig.retrieveOption(CameraKeys.TARGET_NAME, null);
        return name != null ? (String) name : "<UnknownUseCase-" + hashCode() + ">";
    }

    /** The rotation of the camera's images relative to the target rotation, in degrees. */
    public int getRelativeRotation(AttachedCamera camera, boolean requireMirroring) {
        int targetRotation = (Integer) currentConfig.retrieveOption(AnalysisConfig.TARGET_ROTATION_KEY, 0);
        int rotation = camera.getSensorRotationDegrees(targetRotation);
        if (requireMirroring && camera.isFrontFacing()) {
            return (360 - rotation) % 360;
        }
        return rotation;
    }
}
