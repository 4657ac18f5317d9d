package app.core;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Two classes that the build merged into one, sharing their fields.
 *
 * <p><b>Motion sensor settings</b> of a device. Every value is optional (null = not set / not
 * changed), so a partial update can be merged into a full set with {@link #mergeFrom}. The
 * decompiled screens read the same setting under several names; each group of names below is one
 * setting, kept in step by {@link #mergeFrom} and {@link #normalize()}.
 *
 * <p><b>Camera service state</b> (the server side of the camera service protocol handled by
 * {@link CameraMessageHandler}): the registered clients, the restart round in progress and the
 * sources of the state sent to a new client. The fields named {@code xOrY} hold the service value
 * in that role and the setting {@code y} in the other one.
 */
public class MotionSensorSettings {

    // ---- settings (boxed values; null = not set) ------------------------------------------------

    /** Start the motion sensor when the app starts. */
    public Object autostart;
    public Object autoStart;
    /** Pause while the owner's phone is nearby. */
    public Object pauseWhileNearby;
    public Object pauseWhenNearby;
    /** Sound the siren on motion. */
    public Object sirenState;
    public Object siren;
    /** Draw the motion areas on the video. */
    public Object drawMotionState;
    public Object drawMotion;
    public Object drawMotions;
    /** Recording quality (index). */
    public Object recordingQuality;
    public Object quality;
    /** Recording frame rate, a Pair of numerator and denominator. */
    public Object recordingFps;
    /** Analysis frame rate, a Pair of numerator and denominator. */
    public Object analysisFps;
    /** Recording time kept before a motion (ns). */
    public Object recordingDurationBeforeMotionNs;
    public Object recordingBeforeMotionDurationNs;
    public Object beforeMotionDuration;
    public Object beforeMotion;
    /** Recording time after the last motion (ns). */
    public Object recordingDurationAfterMotionNs;
    public Object recordingAfterMotionDurationNs;
    public Object afterMotionDuration;
    public Object afterMotion;
    /** Changed frames needed to count as motion. */
    public Object analysisFrameChangedNeededCount;
    public Object frameChangedCount;
    public Object changedFrameCount;
    /** Time window in which those frames must change (ns). */
    public Object analysisFrameChangedNeededTimeIntervalNs;
    public Object frameChangedInterval;
    public Object changedTimeInterval;
    /** Smallest changed area that counts, in parts per billion of the frame. */
    public Object analysisFrameAreaChangedMinimumSizePpb;
    public Object portionAreaChange;
    public Object areaChangePortion;
    /** Most local storage the recordings may use (bytes). */
    public Object localStorageMaximumSize;
    public Object localStorageLimit;
    public Object localMaxStorageSize;
    public Object totalSizeLimit;
    /** Most cloud storage the recordings may use (bytes). */
    public Object cloudStorageMaximumSize;
    public Object cloudStorageLimit;
    public Object cloudMaxStorageSize;
    public Object fileSizeLimit;
    /** Switch values of the settings screen. */
    public Object firstToggle;
    public Object secondToggle;
    public Object thirdToggle;
    public Object fourthToggle;

    // ---- fields shared by both roles -----------------------------------------------------------

    /** Service: the camera service (a Context). Settings: autostart. */
    public Object contextOrAutoStart;
    /** Service: the queue of camera setting changes waiting for the restart. Settings: before-motion ns. */
    public Object pendingRequestsOrBeforeMotionNs = new LinkedList();
    /** Service: key of the restart round in progress. Settings: after-motion ns. */
    public Object restartKeyOrAfterMotionNs;
    /** Service: the registered clients. Settings: siren. */
    public Object clientsOrSirenState = new LinkedList();
    /** Service: acknowledgement of each client in the restart round, null when none runs. Settings: analysis fps. */
    public Object ackMapOrAnalysisFps;
    /** Service: lock of {@link #executorOrFrameChangedCount}. Settings: minimum changed area. */
    public Object lockOrMotionAreaMinSizePpb = new Object();
    /** Service: executor that is told about new clients, or null. Settings: changed-frame count. */
    public Object executorOrFrameChangedCount;
    /** Service: source of the display orientation. Settings: draw motions. */
    public Object orientationSourceOrDrawMotions;
    /** Service: source of the camera status. Settings: cloud storage maximum. */
    public Object statusSourceOrCloudMaxStorageSize;

    // ---- service-only fields ---------------------------------------------------------------------

    /** Current camera settings, sent to every new client. */
    public Bundle cameraState = new Bundle();
    /** Surface bundle each client set, by client. */
    public final HashMap<Object, Bundle> clientSurfaces = new HashMap<>();
    /** Run once every client acknowledged the restart: applies the pending changes. */
    public Runnable restartListener;
    /** Stored preferences of the service. */
    public Object settings;

    public MotionSensorSettings() {
    }

    // ---- settings ------------------------------------------------------------------------------

    /** Copies every value that {@code other} sets over this one's. */
    public final void mergeFrom(Object source) {
        if (!(source instanceof MotionSensorSettings)) {
            return;
        }
        MotionSensorSettings other = (MotionSensorSettings) source;
        other.normalize();
        normalize();
        if (other.autostart != null) this.autostart = other.autostart;
        if (other.pauseWhileNearby != null) this.pauseWhileNearby = other.pauseWhileNearby;
        if (other.sirenState != null) this.sirenState = other.sirenState;
        if (other.drawMotionState != null) this.drawMotionState = other.drawMotionState;
        if (other.recordingQuality != null) this.recordingQuality = other.recordingQuality;
        if (other.recordingFps != null) this.recordingFps = other.recordingFps;
        if (other.analysisFps != null) this.analysisFps = other.analysisFps;
        if (other.recordingDurationBeforeMotionNs != null) this.recordingDurationBeforeMotionNs = other.recordingDurationBeforeMotionNs;
        if (other.recordingDurationAfterMotionNs != null) this.recordingDurationAfterMotionNs = other.recordingDurationAfterMotionNs;
        if (other.analysisFrameChangedNeededCount != null) this.analysisFrameChangedNeededCount = other.analysisFrameChangedNeededCount;
        if (other.analysisFrameChangedNeededTimeIntervalNs != null) this.analysisFrameChangedNeededTimeIntervalNs = other.analysisFrameChangedNeededTimeIntervalNs;
        if (other.analysisFrameAreaChangedMinimumSizePpb != null) this.analysisFrameAreaChangedMinimumSizePpb = other.analysisFrameAreaChangedMinimumSizePpb;
        if (other.localStorageMaximumSize != null) this.localStorageMaximumSize = other.localStorageMaximumSize;
        if (other.cloudStorageMaximumSize != null) this.cloudStorageMaximumSize = other.cloudStorageMaximumSize;
        copyAliases();
    }

    /**
     * Takes a value set under one of the other names of a setting (or, as the service's settings
     * indication fills them, in a shared field) into its main name.
     */
    public final void normalize() {
        this.autostart = first(this.autostart, this.autoStart, setting(this.contextOrAutoStart, Boolean.class));
        this.pauseWhileNearby = first(this.pauseWhileNearby, this.pauseWhenNearby);
        this.sirenState = first(this.sirenState, this.siren, setting(this.clientsOrSirenState, Boolean.class));
        this.drawMotionState = first(this.drawMotionState, this.drawMotion, this.drawMotions, setting(this.orientationSourceOrDrawMotions, Boolean.class));
        this.recordingQuality = first(this.recordingQuality, this.quality);
        this.recordingDurationBeforeMotionNs = first(this.recordingDurationBeforeMotionNs, this.recordingBeforeMotionDurationNs, this.beforeMotionDuration, this.beforeMotion,
                setting(this.pendingRequestsOrBeforeMotionNs, Long.class));
        this.recordingDurationAfterMotionNs = first(this.recordingDurationAfterMotionNs, this.recordingAfterMotionDurationNs, this.afterMotionDuration, this.afterMotion,
                setting(this.restartKeyOrAfterMotionNs, Long.class));
        this.analysisFps = first(this.analysisFps, setting(this.ackMapOrAnalysisFps, Pair.class));
        this.analysisFrameChangedNeededCount = first(this.analysisFrameChangedNeededCount, this.frameChangedCount, this.changedFrameCount,
                setting(this.executorOrFrameChangedCount, Integer.class));
        this.analysisFrameChangedNeededTimeIntervalNs = first(this.analysisFrameChangedNeededTimeIntervalNs, this.frameChangedInterval, this.changedTimeInterval);
        this.analysisFrameAreaChangedMinimumSizePpb = first(this.analysisFrameAreaChangedMinimumSizePpb, this.portionAreaChange, this.areaChangePortion,
                setting(this.lockOrMotionAreaMinSizePpb, Long.class));
        this.localStorageMaximumSize = first(this.localStorageMaximumSize, this.localStorageLimit, this.localMaxStorageSize, this.totalSizeLimit);
        this.cloudStorageMaximumSize = first(this.cloudStorageMaximumSize, this.cloudStorageLimit, this.cloudMaxStorageSize, this.fileSizeLimit,
                setting(this.statusSourceOrCloudMaxStorageSize, Long.class));
        copyAliases();
    }

    private void copyAliases() {
        this.autoStart = this.autostart;
        this.pauseWhenNearby = this.pauseWhileNearby;
        this.siren = this.sirenState;
        this.drawMotion = this.drawMotionState;
        this.drawMotions = this.drawMotionState;
        this.quality = this.recordingQuality;
        this.recordingBeforeMotionDurationNs = this.recordingDurationBeforeMotionNs;
        this.beforeMotionDuration = this.recordingDurationBeforeMotionNs;
        this.beforeMotion = this.recordingDurationBeforeMotionNs;
        this.recordingAfterMotionDurationNs = this.recordingDurationAfterMotionNs;
        this.afterMotionDuration = this.recordingDurationAfterMotionNs;
        this.afterMotion = this.recordingDurationAfterMotionNs;
        this.frameChangedCount = this.analysisFrameChangedNeededCount;
        this.changedFrameCount = this.analysisFrameChangedNeededCount;
        this.frameChangedInterval = this.analysisFrameChangedNeededTimeIntervalNs;
        this.changedTimeInterval = this.analysisFrameChangedNeededTimeIntervalNs;
        this.portionAreaChange = this.analysisFrameAreaChangedMinimumSizePpb;
        this.areaChangePortion = this.analysisFrameAreaChangedMinimumSizePpb;
        this.localStorageLimit = this.localStorageMaximumSize;
        this.localMaxStorageSize = this.localStorageMaximumSize;
        this.totalSizeLimit = this.localStorageMaximumSize;
        this.cloudStorageLimit = this.cloudStorageMaximumSize;
        this.cloudMaxStorageSize = this.cloudStorageMaximumSize;
        this.fileSizeLimit = this.cloudStorageMaximumSize;
    }

    /** A shared field's value in its settings role: null unless it holds a {@code type}. */
    private static Object setting(Object value, Class<?> type) {
        return type.isInstance(value) ? value : null;
    }

    private static Object first(Object... values) {
        for (Object v : values) {
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    // ---- camera service ------------------------------------------------------------------------

    /** Sends {@code reply} to one client; a client that went away is ignored. */
    public static void sendReply(Bundle reply, Messenger to) {
        if (to == null) {
            return;
        }
        Message message = Message.obtain();
        message.setData(reply);
        try {
            to.send(message);
        } catch (RemoteException e) {
            CameraLogger.log("sr", e);
        }
    }

    /** Sends {@code indication} to every registered client. */
    public final void broadcast(Bundle indication) {
        for (Object client : new ArrayList<Object>((LinkedList) this.clientsOrSirenState)) {
            sendReply(new Bundle(indication), ((ClientRecord) client).messenger);
        }
    }

    /** Same as {@link #broadcast(Bundle)}. */
    public final void sendMessage(Bundle indication) {
        broadcast(indication);
    }

    /** The registered client that talks through {@code messenger}, or null. */
    public final ClientRecord findClient(Messenger messenger) {
        for (Object client : (LinkedList) this.clientsOrSirenState) {
            if (((ClientRecord) client).messenger.equals(messenger)) {
                return (ClientRecord) client;
            }
        }
        return null;
    }

    /**
     * Forgets {@code client}: its surface, and its place in a restart round (which may then be
     * complete). With {@code notify} the other clients are told about the removal.
     */
    public final void removeClient(ClientRecord client, boolean notify) {
        ((LinkedList) this.clientsOrSirenState).remove(client);
        this.clientSurfaces.remove(client);
        Object acks = this.ackMapOrAnalysisFps;
        if (acks instanceof Map) {
            ((Map) acks).remove(client);
            notifyAckReceived();
        }
        if (notify) {
            Bundle removed = new Bundle();
            removed.putString("action", "CAMG|CLIENT_REMOVED|IND");
            removed.putString("clientName", client.name);
            broadcast(removed);
        }
    }

    /** The camera settings indication sent to a new client. */
    public final Bundle buildState() {
        Bundle state = new Bundle(this.cameraState);
        state.putString("action", "CAMG|CAMERA_SETTINGS_CHANGED|IND");
        state.putBoolean("first", true);
        return state;
    }

    /** A client set (or cleared) the surface it wants the frames on. */
    public final void handleSurfaceRequest(Bundle request, Messenger sender) {
        Bundle reply = new Bundle();
        reply.putString("action", "CAMG|SET_CLIENT_SURFACE|ACK");
        if (request.containsKey("requestId")) {
            reply.putString("requestId", request.getString("requestId"));
        }
        ClientRecord client = findClient(sender);
        if (client == null) {
            CameraLogger.log("scs", new IllegalStateException("surface for unknown client"));
        } else {
            this.clientSurfaces.put(client, request);
        }
        sendReply(reply, sender);
    }

    /**
     * A client acknowledged the restart round. Once every client of the round did, the round ends
     * and the pending changes are applied.
     */
    public final void notifyAckReceived() {
        Object acks = this.ackMapOrAnalysisFps;
        if (!(acks instanceof Map)) {
            return;
        }
        Iterator it = ((Map) acks).values().iterator();
        while (it.hasNext()) {
            if (!Boolean.TRUE.equals(it.next())) {
                return;
            }
        }
        this.ackMapOrAnalysisFps = null;
        Runnable listener = this.restartListener;
        if (listener != null) {
            listener.run();
        }
    }
}
