package app.core;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * The streaming service's client of the camera service ({@link CameraContext}), as
 * {@link MotionCameraClient} is the motion sensor's: it binds to the service and registers, keeps
 * what the service reports in the {@link CallSession} (the cameras, the camera in use and its
 * settings, the orientation, the camera status) and tells every connected viewer
 * (camerascapabilities-changed, camerasettings-changed, orientation-changed,
 * camerastatus-changed). While it runs, the camera's frames go to the call on its worker thread
 * (DispatchTask2 kind 11), which turns them and hands them to the viewers that are sent video.
 */
public class CallComponent extends BoundCameraClient implements VideoSink {
    public final CallSession session;
    public final WifiDirectService service;
    /** Owner of the call's frames (DispatchTask2 kind 11 reads the call from it). */
    public final NearbyNotifierState frameOwner;
    /** Texture of the output surface. */
    private SurfaceTexture texture;

    public CallComponent(CallSession session, WifiDirectService service, Looper looper) {
        super(service, looper, "webrtc");
        this.session = session;
        this.service = service;
        this.frameOwner = new NearbyNotifierState(11, session);
    }

    /**
     * Binds the camera service with the call's output surface ({@link CallSession#surface}, on a
     * texture): the frames the camera draws into it come to the call from now on.
     */
    @Override
    public void start() {
        this.texture = new SurfaceTexture(0);
        this.session.surface = new Surface(this.texture);
        CameraSensor.attach(this.session.surface, this);
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        this.callback = null;
        Surface surface = this.session.surface;
        if (surface != null) {
            CameraSensor.detach(surface);
            surface.release();
            this.texture.release();
            this.session.surface = null;
        }
    }

    @Override
    protected Surface clientSurface() {
        return this.session.surface;
    }

    /** A camera frame: handed to the call's worker thread, which releases it. */
    @Override
    public void onFrame(VideoFrame frame) {
        TaskExecutor executor = this.session.workerExecutor;
        if (executor == null) {
            return;
        }
        frame.retain();
        try {
            executor.execute(new DispatchTask2(this.frameOwner, 11, frame));
        } catch (RejectedExecutionException e) {
            frame.release();
        }
    }

    /** The cameras of the phone. */
    @Override
    public void handleMessage(CameraCapabilities cameraCapabilities) {
        List<CameraFormat> formats = (List<CameraFormat>) cameraCapabilities.formats;
        // Each camera's frames are turned by its sensor orientation and mirrored when it faces
        // the user (as the local preview does).
        for (CameraFormat camera : formats) {
            camera.cameraId = camera.id;
            camera.sensorOrientation = camera.sensorRotation = camera.orientation;
            camera.rotation = camera.orientation;
            camera.mirrored = camera.frontFacing;
            camera.supportsNightVisionAuto = camera.supportsNightAuto;
        }
        this.session.cameraFormats = formats;
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (CameraFormat format : formats) {
                JSONObject camera = new JSONObject();
                camera.put("id", format.id);
                camera.put("orientation", format.orientation);
                camera.put("supportsFlash", format.supportsFlash);
                camera.put("supportsFlashAuto", format.supportsFlashAuto);
                camera.put("supportsNightVisionAuto", format.supportsNightVisionAuto);
                camera.put("frontFacing", format.frontFacing);
                JSONArray resolutions = new JSONArray();
                for (Size size : format.preferredResolutions) {
                    resolutions.put(size.toString());
                }
                camera.put("preferredResolutions", resolutions);
                array.put(camera);
            }
            json.put("cameras", array);
        } catch (JSONException ignored) {
        }
        this.session.secondaryResult = json;
        for (RemoteRpcChannel channel : this.session.channels()) {
            channel.sendCameraCapabilities(cameraCapabilities);
        }
    }

    /** The camera in use and its settings. */
    @Override
    public void onCameraStatus(boolean first, CameraSettings cameraSettings) {
        if (cameraSettings.cameraId != null) {
            this.session.activeCameraId = cameraSettings.cameraId;
        }
        if (cameraSettings.id == null) {
            cameraSettings.id = cameraSettings.cameraId;
        }
        JSONObject json = new JSONObject();
        try {
            if (cameraSettings.id != null) {
                json.put("id", cameraSettings.id);
            }
            if (cameraSettings.flash != null) {
                json.put("flash", cameraSettings.flash);
            }
            if (cameraSettings.resolution != null) {
                json.put("resolution", cameraSettings.resolution.toString());
            }
            if (cameraSettings.zoom != null) {
                json.put("zoom", cameraSettings.zoom);
            }
            if (cameraSettings.nightVision != null) {
                json.put("nightVision", cameraSettings.nightVision);
            }
        } catch (JSONException ignored) {
        }
        this.session.primaryResult = json;
        for (RemoteRpcChannel channel : this.session.channels()) {
            channel.sendCameraSettings(cameraSettings);
        }
    }

    /** The device orientation in degrees. */
    @Override
    public void onStatus(int orientation) {
        for (RemoteRpcChannel channel : this.session.channels()) {
            channel.sendOrientation(orientation);
        }
    }

    /** The camera status (0: working; negative: the camera cannot be used). */
    @Override
    public void onError(int cameraStatus) {
        this.session.status = cameraStatus;
        for (RemoteRpcChannel channel : this.session.channels()) {
            channel.sendCameraStatus(cameraStatus);
        }
    }

    @Override
    public Object currentValue() {
        return this.session;
    }
}
