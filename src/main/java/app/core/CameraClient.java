/*
 * Messenger-based client for a remote camera service. Requests are packed into Bundles tagged with
 * an action string and sent through serviceMessenger. replyTo is set to replyMessenger, whose
 * CameraMessageHandler runs on the given looper. The constructor wires a ServiceConnector whose
 * callback type depends on mode. The settings helpers turn optional fields into bundle keys, and
 * unregister sends an unregister request before releasing the connector. sendBundle silently drops
 * messages while serviceMessenger is null, so anything sent before it is set is lost.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Pair;

import java.util.Objects;

public abstract class CameraClient {
    public static final int STATE_NONE = 0;
    public static final int REQUEST_NONE = 0;
    public Messenger serviceMessenger;
    public final Messenger replyMessenger;
    public final ServiceConnector connector;
    public final int mode;
    public final Context context;
    public boolean connected;

    public CameraClient(Context context, Looper looper, int flags) {
        this.mode = flags;
        // Mode 1 uses a ConnectCallback and a different handler variant than every other mode.
        // Otherwise both branches build the same executor on the looper and start disconnected.
        switch (flags) {
            case 1: {
                this.context = context;
                // A null looper fails here with a NullPointerException before any connector is
                // created.
                Objects.requireNonNull(looper);
                TaskExecutor executor = ExecutorFactory.createExecutor(looper);
                StringUtils.generateToken(24);
                this.connector = new ServiceConnector(context, new ConnectCallback(16, this), executor);
                this.replyMessenger = new Messenger(new CameraMessageHandler(this, looper, 7));
                this.connected = false;
                return;
            }
            default: {
                this.context = context;
                Objects.requireNonNull(looper);
                TaskExecutor executor = ExecutorFactory.createExecutor(looper);
                StringUtils.generateToken(24);
                this.connector = new ServiceConnector(context, new BindCallback(13, this), executor);
                this.replyMessenger = new Messenger(new CameraMessageHandler(this, looper, 3));
                this.connected = false;
                return;
            }
        }
    }

    public abstract void onConnected();
    public abstract void onDisconnected();

    public abstract void onStateChanged(boolean connected, MotionSensorStatus status);

    public abstract void onSettingsChanged(boolean b, Pool parcel);

    public final void sendBundle(Bundle bundle) {
        // A RemoteException on send is logged, not rethrown, so callers get no signal that a
        // request failed.
        if (this.serviceMessenger == null) {
            return;
        }

        Message message = Message.obtain();
        // replyTo lets the service answer through replyMessenger.
        message.replyTo = this.replyMessenger;
        message.setData(bundle);
        try {
            this.serviceMessenger.send(message);
        } catch (RemoteException e) {
            CameraLogger.logError("re", e);
        }
    }

    public void sendRecordingSettings(String value, TaggedHolder2 pairs) {
        pairs.toString();

        Bundle bundle = new Bundle();

        // Only non-null fields are written, so absent fields leave their keys out of the bundle.
        // Each field is cast to a fixed type, and a value of another type throws
        // ClassCastException.
        Boolean autostart = (Boolean) pairs.payload;
        if (autostart != null) {
            bundle.putBoolean("autostart", autostart);
        }

        Integer quality = (Integer) pairs.tertiary;
        if (quality != null) {
            bundle.putInt("recordingQuality", quality);
        }

        Long localMax = (Long) pairs.primary;
        if (localMax != null) {
            bundle.putLong("localMaxStorageSize", localMax);
        }

        Long cloudMax = (Long) pairs.secondary;
        if (cloudMax != null) {
            bundle.putLong("cloudMaxStorageSize", cloudMax);
        }

        // A frame-rate pair is split into numerator and denominator ints; for example, Pair(30, 1)
        // gives recordingFpsNum 30 and recordingFpsDenom 1. A null part fails when it is unboxed
        // for putInt.
        Pair pair = (Pair) pairs.extra;
        if (pair != null) {
            bundle.putInt("recordingFpsNum", (Integer) pair.first);
            bundle.putInt("recordingFpsDenom", (Integer) ((Pair) pairs.extra).second);
        }

        Long duration = (Long) pairs.extraTwo;
        if (duration != null) {
            bundle.putLong("recordingDurationNs", duration);
        }

        // The action and requestId are always set last, whatever the optional fields held.
        bundle.putString("action", "CAMG|CHANGE_SETTINGS|REQ");
        bundle.putString("requestId", value);
        sendBundle(bundle);
    }

    /**
     * Follows the same pattern as sendRecordingSettings but covers the wider set of analysis and
     * motion-recording fields.
     */
    public void sendAnalysisSettings(String value, MotionSensorSettings settings) {
        Bundle bundle = new Bundle();

        Boolean autostart = (Boolean) settings.autostart;
        if (autostart != null) {
            bundle.putBoolean("autostart", autostart);
        }

        Boolean pauseWhileNearby = (Boolean) settings.pauseWhileNearby;
        if (pauseWhileNearby != null) {
            bundle.putBoolean("pauseWhileNearby", pauseWhileNearby);
        }

        Boolean sirenState = (Boolean) settings.sirenState;
        if (sirenState != null) {
            bundle.putBoolean("sirenState", sirenState);
        }

        Boolean drawMotions = (Boolean) settings.drawMotions;
        if (drawMotions != null) {
            bundle.putBoolean("drawMotions", drawMotions);
        }

        Integer quality = (Integer) settings.recordingQuality;
        if (quality != null) {
            bundle.putInt("recordingQuality", quality);
        }

        Long localMax = (Long) settings.localMaxStorageSize;
        if (localMax != null) {
            bundle.putLong("localMaxStorageSize", localMax);
        }

        Long cloudMax = (Long) settings.cloudMaxStorageSize;
        if (cloudMax != null) {
            bundle.putLong("cloudMaxStorageSize", cloudMax);
        }

        Pair pair = (Pair) settings.recordingFps;
        if (pair != null) {
            bundle.putInt("recordingFpsNum", (Integer) pair.first);
            bundle.putInt("recordingFpsDenom", (Integer) ((Pair) settings.recordingFps).second);
        }

        Long beforeMotion = (Long) settings.recordingBeforeMotionDurationNs;
        if (beforeMotion != null) {
            bundle.putLong("recordingBeforeMotionDurationNs", beforeMotion);
        }

        Long afterMotion = (Long) settings.recordingAfterMotionDurationNs;
        if (afterMotion != null) {
            bundle.putLong("recordingAfterMotionDurationNs", afterMotion);
        }

        // The analysis rate is split the same way into analysisFpsNum and analysisFpsDenom.
        Pair pair2 = (Pair) settings.analysisFps;
        if (pair2 != null) {
            bundle.putInt("analysisFpsNum", (Integer) pair2.first);
            bundle.putInt("analysisFpsDenom", (Integer) ((Pair) settings.analysisFps).second);
        }

        Integer changedCount = (Integer) settings.analysisFrameChangedNeededCount;
        if (changedCount != null) {
            bundle.putInt("analysisFrameChangedNeededCount", changedCount);
        }

        Long changedInterval = (Long) settings.analysisFrameChangedNeededTimeIntervalNs;
        if (changedInterval != null) {
            bundle.putLong("analysisFrameChangedNeededTimeIntervalNs", changedInterval);
        }

        Long minimumSize = (Long) settings.analysisFrameAreaChangedMinimumSizePpb;
        if (minimumSize != null) {
            bundle.putLong("analysisFrameAreaChangedMinimumSizePpb", minimumSize);
        }

        bundle.putString("action", "CAMG|CHANGE_SETTINGS|REQ");
        bundle.putString("requestId", value);
        this.sendBundle(bundle);
    }

    public final void unregister() {
        // The request is skipped when serviceMessenger is null, but the connector is released
        // either way.
        Bundle bundle = new Bundle();
        bundle.putString("action", "CAMG|UNREGISTER_CLIENT|REQ");
        this.sendBundle(bundle);
        this.connector.release();
    }

    public abstract void startMonitoring(String value, MotionSensorSettings settings, boolean b);
    public abstract void updateSettings(boolean b, String value, TaggedHolder2 pairs);
}
