package app.core;

import java.util.ArrayList;

import org.webrtc.VideoFrame;

/**
 * Follows the remote devices of a {@link RecordingRepository}: the device list and the state
 * changes of each device.
 *
 * <p>The decompiled listeners name each callback differently (RecorderStateListener,
 * RemoteEventListener, ListSyncCallback and the state replay in PushActionTask each use their
 * own names). Every callback is therefore a chain of defaults: each name forwards to the next one
 * and the last does nothing, so a listener that overrides any name of a chain receives the calls
 * made through the names before it. Callers use the first name of each chain.
 */
public interface RecorderEventListener {

    /** Device list (one RemoteDevice per device). */
    default void onEvents(ArrayList list) {
        onList(list);
    }

    /** Next name of {@code onEvents}. */
    default void onList(ArrayList list) {
        onDeviceListChanged(list);
    }

    /** Next name of {@code onEvents}. */
    default void onDeviceListChanged(ArrayList list) {
        updateItems(list);
    }

    /** Next name of {@code onEvents}. */
    default void updateItems(ArrayList list) {
    }

    /** Motion sensor settings of a device; {@code partial} when only some values changed. */
    default void setMuted(long deviceId, boolean partial, MotionSensorSettings settings) {
        onMotionSensorSettings(deviceId, partial, settings);
    }

    /** Next name of {@code setMuted}. */
    default void onMotionSensorSettings(long deviceId, boolean partial, MotionSensorSettings settings) {
        sync(deviceId, partial, settings);
    }

    /** Next name of {@code setMuted}. */
    default void sync(long deviceId, boolean partial, MotionSensorSettings settings) {
    }

    /** Size (or position and length) value pair of a device. */
    default void onSize(long deviceId, int first, int second) {
        onPlaybackPosition(deviceId, first, second);
    }

    /** Next name of {@code onSize}. */
    default void onPlaybackPosition(long deviceId, int first, int second) {
        updateSize(deviceId, first, second);
    }

    /** Next name of {@code onSize}. */
    default void updateSize(long deviceId, int first, int second) {
    }

    /** Speaker level. */
    default void onScale(float value) {
        onSpeakerLevel(value);
    }

    /** Next name of {@code onScale}. */
    default void onSpeakerLevel(float value) {
        updateSpeed(value);
    }

    /** Next name of {@code onScale}. */
    default void updateSpeed(float value) {
    }

    /** The connection to the devices service is up. */
    default void startRecording() {
        onReset();
    }

    /** Next name of {@code startRecording}. */
    default void onReset() {
        onServiceConnected();
    }

    /** Next name of {@code startRecording}. */
    default void onServiceConnected() {
        refresh();
    }

    /** Next name of {@code startRecording}. */
    default void refresh() {
    }

    /** A log record (event) of a device. */
    default void onLogRecord(long deviceId, LogRecord logRecord) {
        updateMetadata(deviceId, logRecord);
    }

    /** Next name of {@code onLogRecord}. */
    default void updateMetadata(long deviceId, LogRecord logRecord) {
    }

    /** Camera settings of a device. */
    default void setCodec(long deviceId, CameraSettings cameraSettings) {
        onCameraSettings(deviceId, cameraSettings);
    }

    /** Next name of {@code setCodec}. */
    default void onCameraSettings(long deviceId, CameraSettings cameraSettings) {
        stop(deviceId, cameraSettings);
    }

    /** Next name of {@code setCodec}. */
    default void stop(long deviceId, CameraSettings cameraSettings) {
    }

    /** Pool (storage/buffer state) of a device. */
    default void setWidth(long deviceId, Pool pool) {
        onPool(deviceId, pool);
    }

    /** Next name of {@code setWidth}. */
    default void onPool(long deviceId, Pool pool) {
        updateBuffered(deviceId, pool);
    }

    /** Next name of {@code setWidth}. */
    default void updateBuffered(long deviceId, Pool pool) {
    }

    /** Full state of a device. */
    default void setSource(long deviceId, RemoteDevice remoteDevice) {
        onRemoteDevice(deviceId, remoteDevice);
    }

    /** Next name of {@code setSource}. */
    default void onRemoteDevice(long deviceId, RemoteDevice remoteDevice) {
        onDeviceInfo(deviceId, remoteDevice);
    }

    /** Next name of {@code setSource}. */
    default void onDeviceInfo(long deviceId, RemoteDevice remoteDevice) {
        updateDevice(deviceId, remoteDevice);
    }

    /** Next name of {@code setSource}. */
    default void updateDevice(long deviceId, RemoteDevice remoteDevice) {
    }

    /** Camera capabilities of a device. */
    default void setHeight(long deviceId, CameraCapabilities cameraCapabilities) {
        onCameraCapabilities(deviceId, cameraCapabilities);
    }

    /** Next name of {@code setHeight}. */
    default void onCameraCapabilities(long deviceId, CameraCapabilities cameraCapabilities) {
        updateCue(deviceId, cameraCapabilities);
    }

    /** Next name of {@code setHeight}. */
    default void updateCue(long deviceId, CameraCapabilities cameraCapabilities) {
    }

    /** Status value of a device. */
    default void setFps(long deviceId, int value) {
        onIntValue(deviceId, value);
    }

    /** Next name of {@code setFps}. */
    default void onIntValue(long deviceId, int value) {
        onStatus(deviceId, value);
    }

    /** Next name of {@code setFps}. */
    default void onStatus(long deviceId, int value) {
        position(deviceId, value);
    }

    /** Next name of {@code setFps}. */
    default void position(long deviceId, int value) {
    }

    /** A video frame of a device. The listener must not keep it past the call without retaining it. */
    default void onFrame(VideoFrame videoFrame, long deviceId) {
        onVideoFrame(videoFrame, deviceId);
    }

    /** Next name of {@code onFrame}. */
    default void onVideoFrame(VideoFrame videoFrame, long deviceId) {
        updateFrame(videoFrame, deviceId);
    }

    /** Next name of {@code onFrame}. */
    default void updateFrame(VideoFrame videoFrame, long deviceId) {
    }

    /** Motion sensor status of a device. */
    default void setAudioRate(long deviceId, MotionSensorStatus motionSensorStatus) {
        onMotionSensorStatus(deviceId, motionSensorStatus);
    }

    /** Next name of {@code setAudioRate}. */
    default void onMotionSensorStatus(long deviceId, MotionSensorStatus motionSensorStatus) {
        updateDetail(deviceId, motionSensorStatus);
    }

    /** Next name of {@code setAudioRate}. */
    default void updateDetail(long deviceId, MotionSensorStatus motionSensorStatus) {
    }

    /** Microphone level. */
    default void onLevel(float value) {
        onMicrophoneLevel(value);
    }

    /** Next name of {@code onLevel}. */
    default void onMicrophoneLevel(float value) {
        updateScale(value);
    }

    /** Next name of {@code onLevel}. */
    default void updateScale(float value) {
    }

    /** Whether the motion sensor of a device is on (connected). */
    default void setAudioChannels(long deviceId, boolean enabled) {
        onMotionSensorEnabled(deviceId, enabled);
    }

    /** Next name of {@code setAudioChannels}. */
    default void onMotionSensorEnabled(long deviceId, boolean enabled) {
        onConnectionChanged(deviceId, enabled);
    }

    /** Next name of {@code setAudioChannels}. */
    default void onConnectionChanged(long deviceId, boolean enabled) {
        updatePlaying(deviceId, enabled);
    }

    /** Next name of {@code setAudioChannels}. */
    default void updatePlaying(long deviceId, boolean enabled) {
    }

    /** Perma-recorder settings of a device (or the result of changing them). */
    default void setLooping(long deviceId, boolean partial, TaggedHolder2 settings) {
        onPermaRecorderSettings(deviceId, partial, settings);
    }

    /** Next name of {@code setLooping}. */
    default void onPermaRecorderSettings(long deviceId, boolean partial, TaggedHolder2 settings) {
        onRecordingResult(deviceId, partial, settings);
    }

    /** Next name of {@code setLooping}. */
    default void onRecordingResult(long deviceId, boolean partial, TaggedHolder2 settings) {
        setPlaybackState(deviceId, partial, settings);
    }

    /** Next name of {@code setLooping}. */
    default void setPlaybackState(long deviceId, boolean partial, TaggedHolder2 settings) {
    }

    /** Whether the perma-recorder (streaming) of a device is on. */
    default void setDuration(long deviceId, boolean enabled) {
        onPermaRecorderEnabled(deviceId, enabled);
    }

    /** Next name of {@code setDuration}. */
    default void onPermaRecorderEnabled(long deviceId, boolean enabled) {
        onStreamingChanged(deviceId, enabled);
    }

    /** Next name of {@code setDuration}. */
    default void onStreamingChanged(long deviceId, boolean enabled) {
        updateLoading(deviceId, enabled);
    }

    /** Next name of {@code setDuration}. */
    default void updateLoading(long deviceId, boolean enabled) {
    }

    /** Counter (or rotation) value of a device. */
    default void setOffset(long deviceId, int value) {
        onCount(deviceId, value);
    }

    /** Next name of {@code setOffset}. */
    default void onCount(long deviceId, int value) {
        onRotation(deviceId, value);
    }

    /** Next name of {@code setOffset}. */
    default void onRotation(long deviceId, int value) {
        updateCount(deviceId, value);
    }

    /** Next name of {@code setOffset}. */
    default void updateCount(long deviceId, int value) {
    }

    /** The connection to the devices service is gone. */
    default void stopRecording() {
        onStop();
    }

    /** Next name of {@code stopRecording}. */
    default void onStop() {
        onServiceDisconnected();
    }

    /** Next name of {@code stopRecording}. */
    default void onServiceDisconnected() {
        clear();
    }

    /** Next name of {@code stopRecording}. */
    default void clear() {
    }
}
