/*
 * RTC connection that, once its peer channel is ready, registers handlers for camera, recording,
 * player, download and sensor commands, and pushes state changes back as named JSON messages.
 * onPeerReady stores the channel and maps each command name to an indexed CameraCommandHandler;
 * onClosed drops it. Every send method does nothing unless that channel is present and open.
 * Screen captures are streamed as base64 chunks paced on a handler tied to the connection's
 * looper. JSON build errors are swallowed, so a message still goes out with whatever fields were
 * added before the failure.
 */
package app.core;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnectionFactory;

public final class RemoteRpcChannel extends RtcConnection {
    public final CallSession session;
    public final CameraSession2 eventListener;
    /**
     * Set in onPeerReady and cleared in onClosed; while null, every send method is a no-op.
     */
    public CameraSession rpcChannel;
    public final TaggedHolder jsonEncoder;
    /**
     * Handler on the connection's looper that paces screen-capture chunks.
     */
    public final Handler handler2;

    public RemoteRpcChannel(CallSession session, Context messenger, Looper looper, PeerConnectionFactory connectionFactory, String remoteId, AccountInfo accountInfo, long timeout, CameraSession2 listener) {
        super(looper, connectionFactory, remoteId, accountInfo, timeout, "remote", new ChannelOptions(true, null));
        this.session = session;
        this.eventListener = listener;
        this.handler2 = new Handler(looper);
        var jsonEncoder = new ApiInfo(messenger);
        this.jsonEncoder = new TaggedHolder(jsonEncoder);
    }

    @Override
    public final void onPeerReady(CameraSession channel) {
        var channel2 = channel;
        // The channel is stored before registration, so send calls work as soon as any handler can
        // fire.
        this.rpcChannel = channel2;
        // The integer selects which command the shared handler class carries out. Indices 0
        // through 23 each appear once across these 24 registrations.
        channel2.register("screencapture-do", new CameraCommandHandler(this, 0));
        this.rpcChannel.register("cameracapabilities-get", new CameraCommandHandler(this, 11));
        this.rpcChannel.register("camera-stream-enable", new CameraCommandHandler(this, 16));
        this.rpcChannel.register("recording-remove", new CameraCommandHandler(this, 17));
        this.rpcChannel.register("recording-list-get", new CameraCommandHandler(this, 18));
        this.rpcChannel.register("recording-thumbnail-get", new CameraCommandHandler(this, 19));
        this.rpcChannel.register("videoplayer-begin", new CameraCommandHandler(this, 20));
        this.rpcChannel.register("videoplayer-end", new CameraCommandHandler(this, 21));
        this.rpcChannel.register("videoplayer-pause", new CameraCommandHandler(this, 22));
        this.rpcChannel.register("videoplayer-resume", new CameraCommandHandler(this, 23));
        this.rpcChannel.register("videoplayer-seekto", new CameraCommandHandler(this, 1));
        this.rpcChannel.register("videoplayer-stream-enable", new CameraCommandHandler(this, 2));
        this.rpcChannel.register("camerastatus-get", new CameraCommandHandler(this, 3));
        this.rpcChannel.register("orientation-get", new CameraCommandHandler(this, 4));
        this.rpcChannel.register("camerasettings-set", new CameraCommandHandler(this, 5));
        this.rpcChannel.register("camerasettings-get", new CameraCommandHandler(this, 6));
        // This name differs from cameracapabilities-get above and is registered under its own
        // index, 7 rather than 11.
        this.rpcChannel.register("camerascapabilities-get", new CameraCommandHandler(this, 7));
        this.rpcChannel.register("download-start", new CameraCommandHandler(this, 8));
        this.rpcChannel.register("download-cancel", new CameraCommandHandler(this, 9));
        this.rpcChannel.register("event-list-get", new CameraCommandHandler(this, 10));
        this.rpcChannel.register("motionsensor-enable", new CameraCommandHandler(this, 12));
        this.rpcChannel.register("motionsensor-settings-set", new CameraCommandHandler(this, 13));
        this.rpcChannel.register("permarecorder-enable", new CameraCommandHandler(this, 14));
        this.rpcChannel.register("permarecorder-settings-set", new CameraCommandHandler(this, 15));
    }

    @Override
    public final void onClosed() {
        // Clearing the field turns every later send into a no-op until the next onPeerReady.
        this.rpcChannel = null;
    }

    // Sends the data in chunks of up to 1024 bytes, then an end marker.
    public final void sendScreenCaptureData(byte[] data, int offset) {
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            JSONObject json = new JSONObject();
            // Example: with 2500 bytes, offset 2048 gives min(452, 1024) = 452, and offset 2500
            // gives 0, which selects the end marker.
            int dataChunkLength = Math.min(data.length - offset, 1024);
            // When nothing remains, or the offset is past the end, a single message carrying
            // format jpg and end true is sent instead of data.
            if(dataChunkLength <= 0) {
                try {
                    json.put("format", "jpg");
                    json.put("end", true);
                }
                catch(Exception exception) {
                }
                this.rpcChannel.send("screencapture-data", json);
            }
            else {
                // Flag 0 is Base64.DEFAULT, so the encoded text includes line breaks.
                String dataBase64 = Base64.encodeToString(data, offset, dataChunkLength, 0);
                try {
                    json.put("offset", offset);
                    json.put("data", dataBase64);
                }
                catch(Exception exception) {
                }
                // The next step is posted only when this send succeeds, so a failed send stops the
                // sequence without an end marker.
                if(this.rpcChannel.send("screencapture-data", json)) {
                    var runnable = new ScreenChunkSender(this, data, offset, dataChunkLength);
                    // The follow-up runs 10 ms later on handler2 and receives the same array, this
                    // offset and this chunk length.
                    this.handler2.postDelayed(runnable, 10);
                }
            }
        }
    }

    public final void sendCameraSettings(CameraSettings value) {
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            try {
                // Only fields that are non-null are written, so an absent key means the value was
                // null.
                if(value.id != null) {
                    json.put("id", value.id);
                }
                if(value.flash != null) {
                    json.put("flash", value.flash);
                }
                if(value.resolution != null) {
                    // The resolution goes out as its toString text, not as separate numbers.
                    json.put("resolution", value.resolution.toString());
                }
                if(value.zoom != null) {
                    json.put("zoom", value.zoom);
                }
                if(value.nightVision != null) {
                 json.put("nightVision", value.nightVision);
                }
            }
            catch(JSONException exception) {
            }
            this.rpcChannel.send("camerasettings-changed", json);
        }
    }

    /** Position and length of the recording played for the viewer, in milliseconds. */
    public final void sendPlayerPosition(int positionMs, int durationMs) {
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            try {
                json.put("posMs", positionMs);
                json.put("durationMs", durationMs);
            }
            catch(JSONException exception) {
            }
            this.rpcChannel.send("videoplayer-positionchanged", json);
        }
    }

    /**
     * Sends the integer status unchanged as camerastatus-changed.
     */
    public final void sendCameraStatus(int status) {
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            try {
                json.put("status", status);
            }
            catch(JSONException exception) {
            }
            this.rpcChannel.send("camerastatus-changed", json);
        }
    }

    public final void sendCameraCapabilities(CameraCapabilities value) {
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            try {
                var array = new JSONArray();
                // Each camera becomes one object, and its preferred sizes become strings from
                // Size.toString, such as 1920x1080.
                for(CameraFormat format : (List<CameraFormat>) value.cameras) {
                    var obj = new JSONObject();
                    obj.put("id", format.id);
                    obj.put("orientation", format.orientation);
                    obj.put("supportsFlash", format.supportsFlash);
                    obj.put("supportsFlashAuto", format.supportsFlashAuto);
                    obj.put("supportsNightVisionAuto", format.supportsNightVisionAuto);
                    obj.put("frontFacing", format.frontFacing);

                    var resolutions = new JSONArray();
                    for(Size size : format.preferredResolutions) {
                        resolutions.put(size.toString());
                    }
                    obj.put("preferredResolutions", resolutions);

                    array.put(obj);
                }
                // cameras is added only after the loop, so a JSONException inside the loop sends
                // the message without a cameras key.
                json.put("cameras", array);
            }
            catch(JSONException exception) {
            }
            this.rpcChannel.send("camerascapabilities-changed", json);
        }
    }

    public final void sendDeviceInfo(ObjectWrapper value) {
        // The cast happens before the open check, so value.target must be a DeviceInfo even when
        // nothing is sent.
        var info = (DeviceInfo)value.target;
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            try {
                json.put("platform", info.platform);
                json.put("aver", info.androidVersion);
                json.put("asdk", info.androidSdk);
                json.put("manufacturer", info.manufacturer);
                json.put("model", info.model);
                json.put("appver", info.appVersion);
                json.put("appverstr", info.appVersionName);

                var networks = new JSONArray();
                // Each network is sent with its active flag, integer transport types and local IP
                // strings.
                for(NetworkInfo2 netInfo : (ArrayList<NetworkInfo2>) info.networks) {
                    var netJson = new JSONObject();
                    netJson.put("active", netInfo.active);

                    var transports = new JSONArray();
                    for(Integer transportType : netInfo.transports) {
                        transports.put(transportType);
                    }
                    netJson.put("transports", transports);

                    var ips = new JSONArray();
                    for(String ip : netInfo.localIps) {
                        ips.put(ip);
                    }
                    netJson.put("localIps", ips);

                    networks.put(netJson);
                }
                json.put("networks", networks);

                json.put("batteryPct", info.batteryPct);
                json.put("batteryStatus", info.batteryStatus);
                json.put("batteryPlug", info.batteryPlug);
                json.put("batteryTemp", info.batteryTemp);
                json.put("availableSizeBytes", info.availableSizeBytes);

                var clients = new JSONArray();
                // value.payload must be a list of ClientInfo; each client contributes only its
                // connection request IP and display name.
                for(ClientInfo client : (ArrayList<ClientInfo>) value.payload) {
                    var clientJson = new JSONObject();
                    clientJson.put("connectionRequestIp", client.connectionRequestIp);
                    clientJson.put("displayName", client.displayName);
                    clients.put(clientJson);
                }
                json.put("clients", clients);
            }
            catch(JSONException exception) {
            }
            this.rpcChannel.send("deviceinfo", json);
        }
    }

    public final void sendMotionSensorSettings(boolean self, MotionSensorSettings value) {
        MotionSensorSettings vc = value;
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            // A broad catch is used here, so a ClassCastException from a wrong-typed field also
            // ends the build early, and later fields are left out.
            try {
                json.put("selfChange", self);

                if(vc.autostart != null) {
                    json.put("autostart", (Boolean) vc.autostart);
                }
                if(vc.pauseWhileNearby != null) {
                    json.put("pauseWhileNearby", (Boolean) vc.pauseWhileNearby);
                }
                if(vc.sirenState != null) {
                    json.put("sirenState", (Boolean) vc.sirenState);
                }
                if(vc.localStorageMaximumSize != null) {
                    json.put("localStorageMaximumSize", (Long) vc.localStorageMaximumSize);
                }
                if(vc.cloudStorageMaximumSize != null) {
                    json.put("cloudStorageMaximumSize", (Long) vc.cloudStorageMaximumSize);
                }
                if(vc.drawMotionState != null) {
                    json.put("drawMotionState", (Boolean) vc.drawMotionState);
                }
                if(vc.recordingFps != null) {
                    // A frame-rate Pair is split into two keys: Pair(30, 1) becomes
                    // recordingFpsNum 30 and recordingFpsDenom 1.
                    json.put("recordingFpsNum", ((Pair) vc.recordingFps).first);
                    json.put("recordingFpsDenom", ((Pair) vc.recordingFps).second);
                }
                if(vc.recordingDurationBeforeMotionNs != null) {
                    json.put("recordingDurationBeforeMotionNs", (Long) vc.recordingDurationBeforeMotionNs);
                }
                if(vc.recordingDurationAfterMotionNs != null) {
                    json.put("recordingDurationAfterMotionNs", (Long) vc.recordingDurationAfterMotionNs);
                }
                if(vc.recordingQuality != null) {
                    json.put("recordingQuality", (Integer) vc.recordingQuality);
                }
                if(vc.analysisFps != null) {
                    json.put("analysisFpsNum", ((Pair) vc.analysisFps).first);
                    json.put("analysisFpsDenom", ((Pair) vc.analysisFps).second);
                }
                if(vc.analysisFrameAreaChangedMinimumSizePpb != null) {
                    json.put("analysisFrameAreaChangedMinimumSizePpb", (Long) vc.analysisFrameAreaChangedMinimumSizePpb);
                }
                if(vc.analysisFrameChangedNeededCount != null) {
                    json.put("analysisFrameChangedNeededCount", (Integer) vc.analysisFrameChangedNeededCount);
                }
                if(vc.analysisFrameChangedNeededTimeIntervalNs != null) {
                    json.put("analysisFrameChangedNeededTimeIntervalNs", (Long) vc.analysisFrameChangedNeededTimeIntervalNs);
                }
            }
            catch(Exception exception) {
            }
            this.rpcChannel.send("motionsensor-settings-changed", json);
        }
    }

    /**
     * Sends the enabled flag as motionsensor-state-changed.
     */
    public final void sendMotionSensorState(boolean enabled) {
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            try {
                json.put("enabled", enabled);
            }
            catch(Exception exception) {
            }
            this.rpcChannel.send("motionsensor-state-changed", json);
        }
    }

    public final void sendMotionSensorStatus(MotionSensorStatus value) {
        MotionSensorStatus vc = value;
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            try {
                if(vc.paused != null) {
                    json.put("paused", vc.paused);
                }
                // pauseDurationMs is always written because it is a primitive; the other status
                // fields are included only when non-null.
                json.put("pauseDurationMs", Long.valueOf(vc.pauseDurationMs));
                if(vc.reason != null) {
                    json.put("reason", vc.reason);
                }
                if(vc.bleError != null) {
                    json.put("bleError", vc.bleError);
                }
                if(vc.bleActive != null) {
                    json.put("bleActive", vc.bleActive);
                }
            }
            catch(Exception exception) {
            }
            this.rpcChannel.send("motionsensor-status-changed", json);
        }
    }

    /**
     * Sends the integer orientation unchanged as orientation-changed.
     */
    public final void sendOrientation(int orientation) {
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            try {
                json.put("orientation", orientation);
            }
            catch(JSONException exception) {
            }
            this.rpcChannel.send("orientation-changed", json);
        }
    }

    public final void sendPermaRecorderSettings(boolean self, TaggedHolder2 value) {
        TaggedHolder2 ph = value;
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            try {
                // The holder's fields map to keys as follows: payload to autostart, primary and
                // secondary to the local and cloud size limits, extra to the frame-rate pair,
                // extraTwo to recordingDurationNs and tertiary to recordingQuality.
                json.put("selfChange", self);

                if(ph.payload != null) {
                    json.put("autostart", (Boolean) ph.payload);
                }
                if(ph.primary != null) {
                    json.put("localStorageMaximumSize", (Long) ph.primary);
                }
                if(ph.secondary != null) {
                    json.put("cloudStorageMaximumSize", (Long) ph.secondary);
                }
                if(ph.extra != null) {
                    json.put("recordingFpsNum", ((Pair) ph.extra).first);
                    json.put("recordingFpsDenom", ((Pair) ph.extra).second);
                }
                if(ph.extraTwo != null) {
                    json.put("recordingDurationNs", (Long) ph.extraTwo);
                }
                if(ph.tertiary != null) {
                    json.put("recordingQuality", (Integer) ph.tertiary);
                }
            }
            catch(Exception exception) {
            }
            this.rpcChannel.send("permarecorder-settings-changed", json);
        }
    }

    /**
     * Sends the enabled flag as permarecorder-state-changed.
     */
    public final void sendPermaRecorderState(boolean enabled) {
        if((this.rpcChannel != null) && (this.rpcChannel.isChannelOpen())) {
            var json = new JSONObject();
            try {
                json.put("enabled", enabled);
            }
            catch(Exception exception) {
            }
            this.rpcChannel.send("permarecorder-state-changed", json);
        }
    }

}
