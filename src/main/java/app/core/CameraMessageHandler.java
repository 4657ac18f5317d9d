/*
 * Routes Android Handler messages for several unrelated owners. The dispatchType set at
 * construction picks a branch of handleMessage and the type that owner is cast to. Server branches
 * (2, 4, 6, 8) keep client lists, answer REGISTER, UNREGISTER and CHANGE requests through replyTo,
 * and broadcast CHANGED indications. Client branches (1, 3, 5, 7) turn those indications into
 * typed values for their owner. A registering client gets an ACK and then first=true snapshots,
 * and camera setting changes run a restart handshake in which clients echo a generated key. Branch
 * 0 relays dialog buttons, 9 starts session updates, and any other type feeds a MediaCodec.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import enstone.camg.app.R;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Handler shared by several owners; dispatchType selects how a message is handled.
 */
public final class CameraMessageHandler extends Handler {

    /**
     * Selects the branch of handleMessage and so the type that owner is cast to. The no-argument
     * constructor gives 0, the ScopeContext constructor gives 9, and any value outside 0 to 9
     * reaches the codec branch. It is final, so one handler instance serves one protocol for its
     * whole lifetime.
     */
    public final int dispatchType;
    /**
     * Untyped context for the chosen branch: a WeakReference to a dialog for type 0, and a
     * service, client, fragment holder or codec worker for the others. Each branch casts it
     * without checking. The constructor's pairing of owner and dispatchType must therefore match,
     * or a ClassCastException is thrown on the looper thread.
     */
    public Object owner;

    /**
     * Uses the Handler no-argument constructor, which binds to the calling thread's Looper, and
     * leaves owner null. Only the dialog branch is reachable, and its button cases read owner as a
     * WeakReference, so owner has to be assigned before such a message arrives.
     */
    public CameraMessageHandler() {
        super();
        this.dispatchType = 0;
    }

    /**
     * Server side of the camera protocol (dispatchType 2). Owner is the MotionSensorSettings
     * object that holds the client list, the pending setting changes, the restart key and the ack
     * map. The action string picks one of five operations. The if blocks are independent, but the
     * action values all differ, so at most one runs per message.
     */
    private final void handleCameraRequest(Message message) {

        MotionSensorSettings bridge = (MotionSensorSettings) this.owner;
        TaggedHolder2 target;
        Bundle payload = message.getData();
        Messenger sender = message.replyTo;
        // An absent action yields null, which matches none of the branches, so such a message is
        // ignored without any reply.
        String operation = payload.getString("action");
        if ("CAMG|CHANGE_CAMERA_SETTINGS|REQ".equals(operation)) {

            // requestId stays null when absent. In this branch it is not echoed: it is stored with
            // the sender in the queued CameraSettingsRequest, and no direct reply is sent from
            // here.
            String requestId = null;
            if (payload.containsKey("requestId"))
                requestId = payload.getString("requestId");

            // TaggedHolder2 is filled field by field: payload is the camera id, primary the zoom,
            // secondary the flash, tertiary the resolution and extraTwo the night vision. Fields
            // that neither the cameraId block nor an explicit key touches keep whatever the
            // constructor sets.
            target = new TaggedHolder2(2, false);

            // Switching camera first resets flash and night vision to 0 and fills zoom and preview
            // size from the CameraUtils defaults for that id. The explicit keys below run
            // afterwards, so a payload with cameraId and zoom 2.0 ends with zoom 2.0, not the
            // default. A null id skips the defaults but still lets the other keys apply.
            if (payload.containsKey("cameraId")) {
                String id = payload.getString("cameraId");
                if (id != null) {
                    target.payload = id;

                    target.secondary = 0;
                    // contextOrAutoStart holds the CameraContext on this server-side object. The
                    // client branch of dispatchType 3 writes the same field as a boolean on its
                    // own MotionSensorSettings instance.
                    CameraContext service = (CameraContext) bridge.contextOrAutoStart;
                    target.primary = CameraUtils.getDefaultZoom(service, id);
                    target.tertiary = CameraUtils.pickPreviewSize(service, id);
                    target.extraTwo = 0;
                }
            }
            if (payload.containsKey("flash")) {
                target.secondary = payload.getInt("flash", 0);
            }


            // "1280x720" parses to width 1280 and height 720. A malformed string such as
            // "1280by720" raises NumberFormatException, which is logged. The request then carries
            // Size(0, 0) and replaces any preview size chosen for a new cameraId above.
            if (payload.containsKey("resolution")) {
                Size size = new Size(0, 0);
                try {
                    size = Size.parseSize(payload.getString("resolution"));
                } catch (NumberFormatException ex) {
                    CameraLogger.log("reso", new IllegalStateException(ex));
                }

                target.tertiary = size;
            }

            // getDouble falls back to 1.0 only when the stored value is not a double, since
            // containsKey has already confirmed the key is present. The same holds for the int
            // defaults of flash and nightvision.
            if (payload.containsKey("zoom")) {
                double zoom = payload.getDouble("zoom", 1.0);
                target.primary = zoom;
            }

            if (payload.containsKey("nightvision")) {
                int nightVision = payload.getInt("nightvision", 0);
                target.extraTwo = nightVision;
            }

            // Pending changes form a FIFO list on the owner. Emptiness is sampled before the add,
            // so only a change that arrives at an empty queue opens a restart round; later changes
            // wait behind it. For example, two requests arriving back to back produce one
            // CAMERA_RESTARTING broadcast and a queue of two entries.
            LinkedList<CameraSettingsRequest> settings = (LinkedList<CameraSettingsRequest>) bridge.pendingRequestsOrBeforeMotionNs;
            boolean firstStart = settings.isEmpty();

            CameraSettingsRequest pendingRequest = new CameraSettingsRequest(target, requestId, sender);
            settings.add(pendingRequest);

            // the first pending change asks every client to acknowledge the camera restart
            if (firstStart) {
                SystemClock.elapsedRealtime();

                // The token from AppUtils.generateToken(16) becomes the key that every
                // acknowledgement must echo. An ack carrying a key from an earlier round no longer
                // matches and is rejected in the branch below.
                bridge.restartKeyOrAfterMotionNs = AppUtils.generateToken(16);
                // Every client registered at this moment starts unacknowledged. A non-null
                // ackMapOrAnalysisFps is what the acknowledge and register branches treat as a
                // restart in progress.
                ClientAckMap ackMap = new ClientAckMap();
                for (Object client : (LinkedList) bridge.clientsOrSirenState)
                    ackMap.put((ClientRecord) client, Boolean.FALSE);
                bridge.ackMapOrAnalysisFps = ackMap;

                Bundle restarting = new Bundle();
                restarting.putString("action", "CAMG|CAMERA_RESTARTING|IND");
                restarting.putString("key", (String) bridge.restartKeyOrAfterMotionNs);
                // The indication with the key goes to bridge.broadcast. The sender of the change
                // gets no separate reply in this branch.
                bridge.broadcast(restarting);
            }
            settings.size();
        }


        // Second half of the restart handshake. It pairs with the client branch of dispatchType 1,
        // which answers each CAMERA_RESTARTING with the key it received.
        if ("CAMG|ACK_CAMERA_RESTARTING|REQ".equals(operation)) {
            Bundle reply = new Bundle();
            reply.putString("action", "CAMG|ACK_CAMERA_RESTARTING|ACK");

            if (payload.containsKey("requestId"))
                reply.putString("requestId", payload.getString("requestId"));

            // Only a key equal to the current restart key earns a reply; a null or different key
            // is logged and the client gets no ACK. With a matching key the ACK is sent even when
            // the client or the ack map cannot be found, and those cases are only logged.
            String key = payload.getString("key");
            if (key != null && key.equals((String) bridge.restartKeyOrAfterMotionNs)) {
                // Clients are looked up by their reply Messenger, so the ack has to come from the
                // same Messenger that registered.
                ClientRecord client = bridge.findClient(sender);
                if (client != null) {
                    ClientAckMap ackMap = (ClientAckMap) bridge.ackMapOrAnalysisFps;
                    if (ackMap != null) {
                        // The client must already be in the map, either from the start of the
                        // round or from a registration during it. Only then is it marked TRUE, and
                        // notifyAckReceived is called after each such accepted ack.
                        if (ackMap.containsKey(client)) {
                            ((ClientAckMap) bridge.ackMapOrAnalysisFps).put(client, Boolean.TRUE);

                            bridge.notifyAckReceived();
                        } else {
                            CameraLogger.log("sr", new IllegalStateException("ack cam restart but unable to find client ack"));
                        }
                    } else {
                        CameraLogger.log("sr", new IllegalStateException("ack cam restart but no change in progress"));
                    }
                } else {
                    CameraLogger.log("sr", new IllegalStateException("ack cam restart unable to find client"));
                }
                MotionSensorSettings.sendReply(reply, sender);
            } else {
                CameraLogger.log("sr", new IllegalStateException("ack cam restart unexpected key"));
            }
        }

        // Registration answers with an ACK and then sends a snapshot, each indication flagged
        // first=true: capabilities, orientation, current settings from buildState, and camera
        // status. If a restart is under way it also sends CAMERA_RESTARTING with the key. The
        // client receives these in this order, all through sendReply to its Messenger.
        if ("CAMG|REGISTER_CLIENT|REQ".equals(operation)) {
            Bundle reply = new Bundle();
            if (payload.containsKey("requestId"))
                reply.putString("requestId", payload.getString("requestId"));

            // Bundle.getString with a default also returns the default for a key mapped to null,
            // so both a missing and a null clientName become "unnamed".
            String clientName = "unnamed";
            if (payload.containsKey("clientName"))
                clientName = payload.getString("clientName", "unnamed");

            ClientRecord client = new ClientRecord(sender, clientName);

            // The executor is read and used under lockOrMotionAreaMinSizePpb. When it is null no
            // DispatchTask3 is queued, and registration still continues with adding the client.
            synchronized (bridge.lockOrMotionAreaMinSizePpb) {
                TaskExecutor executor = (TaskExecutor) bridge.executorOrFrameChangedCount;
                if (executor != null)
                    executor.execute(new DispatchTask3(bridge, 11, clientName));
            }

            ((LinkedList) bridge.clientsOrSirenState).add(client);

            reply.putString("action", "CAMG|REGISTER_CLIENT|ACK");
            MotionSensorSettings.sendReply(reply, sender);

            Bundle capsBundle = new Bundle();
            capsBundle.putString("action", "CAMG|CAMERA_CAPABILITIES_CHANGED|IND");
            capsBundle.putBoolean("first", true);

            {
                // Capabilities are rebuilt from CameraManager on every registration rather than
                // cached, giving one bundle per id returned by CameraUtils.getCameraIds.
                Context context = (CameraContext) bridge.contextOrAutoStart;
                ArrayList<Bundle> cbList = new ArrayList<>();
                String[] identifiers = CameraUtils.getCameraIds(context);
                for (String identifier : identifiers) {
                    Bundle cb = new Bundle();
                    cb.putString("id", identifier);
                    cb.putBoolean("supportsFlash", CameraUtils.supportsFlash(context, identifier));

                    // frontfacing stays false when LENS_FACING is null or the characteristics
                    // lookup throws. Both exception kinds are logged, and the camera is still
                    // listed.
                    boolean frontfacing = false;
                    CameraManager m = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                    try {
                        CameraCharacteristics chars = m.getCameraCharacteristics(identifier);
                        Integer facing = chars.get(CameraCharacteristics.LENS_FACING);
                        if (facing != null) {
                            if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                                frontfacing = true;
                            }
                        }
                    } catch (CameraAccessException e) {
                        CameraLogger.log("isfrontfacing", e);
                    } catch (IllegalArgumentException e) {
                        CameraLogger.log("isfrontfacing2", e);
                    }
                    cb.putBoolean("frontfacing", frontfacing);
                    // Light sensor and night auto support are reported false for every camera.
                    cb.putBoolean("supportsLightSensor", false);
                    cb.putBoolean("supportsNightAuto", false);

                    // Sensor orientation defaults to 0 when the characteristic is missing or
                    // cannot be read, with the failure logged under its own tag.
                    int o = 0;
                    CameraManager m2 = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                    try {
                        CameraCharacteristics chars = m2.getCameraCharacteristics(identifier);
                        Integer or = chars.get(CameraCharacteristics.SENSOR_ORIENTATION);
                        if (or != null) {
                            o = or;
                        }
                    } catch (CameraAccessException e) {
                        CameraLogger.log("getorientation", e);
                    } catch (IllegalArgumentException e) {
                        CameraLogger.log("getorientation2", e);
                    }
                    cb.putInt("orientation", o);

                    // Each resolution is sent as its own bundle with width and height ints inside
                    // a parcelable list. The client branch of dispatchType 1 rebuilds Size objects
                    // from exactly these two keys.
                    ArrayList<Bundle> resoBundles = new ArrayList<>();
                    ArrayList<Size> sizes = CameraUtils.getClosestOutputSizes(context, identifier);
                    for (Size size : sizes) {
                        Bundle r = new Bundle();
                        r.putInt("width", size.getWidth());
                        r.putInt("height", size.getHeight());
                        resoBundles.add(r);
                    }

                    cb.putParcelableArrayList("preferredResolutions", resoBundles);

                    cbList.add(cb);
                }

                capsBundle.putParcelableArrayList("cameras", cbList);
            }

            MotionSensorSettings.sendReply(capsBundle, sender);

            // The current device orientation from the owner's OrientationTracker, separate from
            // the per-camera sensor orientation above.
            int orientation = ((OrientationTracker) bridge.orientationSourceOrDrawMotions).getOrientation();

            Bundle orientBundle = new Bundle();
            orientBundle.putString("action", "CAMG|CAMERA_ORIENTATION_CHANGED|IND");
            orientBundle.putBoolean("first", true);
            orientBundle.putInt("orientation", orientation);
            MotionSensorSettings.sendReply(orientBundle, sender);

            Bundle settings = bridge.buildState();
            MotionSensorSettings.sendReply(settings, sender);

            {
                int status = ((CameraStatusSource) bridge.statusSourceOrCloudMaxStorageSize).getStatus();
                Bundle statusBundle = new Bundle();
                statusBundle.putString("action", "CAMG|CAMERA_STATUS_CHANGED|IND");
                statusBundle.putBoolean("first", true);
                statusBundle.putInt("cameraStatus", status);
                MotionSensorSettings.sendReply(statusBundle, sender);
            }

            // a restart is in progress: the new client must acknowledge it too
            if (bridge.ackMapOrAnalysisFps != null) {
                Bundle ackBundle = new Bundle();
                ackBundle.putString("action", "CAMG|CAMERA_RESTARTING|IND");
                ackBundle.putString("key", (String) bridge.restartKeyOrAfterMotionNs);
                MotionSensorSettings.sendReply(ackBundle, sender);
                ((ClientAckMap) bridge.ackMapOrAnalysisFps).put(client, Boolean.FALSE);
            }
        }

        // Removal goes through removeClient(client, false). An unknown sender is only logged, and
        // the ACK is sent in both cases.
        if ("CAMG|UNREGISTER_CLIENT|REQ".equals(operation)) {
            Bundle reply = new Bundle();
            if (payload.containsKey("requestId"))
                reply.putString("requestId", payload.getString("requestId"));

            ClientRecord client = bridge.findClient(sender);
            if (client != null) {
                bridge.removeClient(client, false);
            } else {
                CameraLogger.log("clr", new IllegalStateException("Client already removed ?!"));
            }

            reply.putString("action", "CAMG|UNREGISTER_CLIENT|ACK");
            MotionSensorSettings.sendReply(reply, sender);
        }

        // Surface requests are handed over whole, together with the sender. No reply is built
        // here.
        if ("CAMG|SET_CLIENT_SURFACE|REQ".equals(operation)) {
            bridge.handleSurfaceRequest(payload, sender);
        }


    }

    /**
     * Runs on the main looper for dispatchType 9, and only what == 3 is handled. The
     * SessionUpdateExtra string, or "" when the data or key is missing, goes to a
     * SessionUpdateTask launched in a CoroutineScopeWrapper around owner. Any other what is passed
     * to the base Handler, whose default handleMessage does nothing.
     */
    private final void handleSessionMessage(Message msg) {
        Intrinsics.f(msg, "msg");
        if (msg.what == 3) {
            Bundle bundle = msg.getData();
            String topic = bundle != null ? bundle.getString("SessionUpdateExtra") : null;
            if (topic == null) {
                topic = "";
            }

            CoroutineLauncher.launch(new CoroutineScopeWrapper((ScopeContext) this.owner), null, 0, new SessionUpdateTask(topic, null), 3);
        } else {
            msg.toString();
            super.handleMessage(msg);
        }
    }

    /**
     * Dispatches on the fixed dispatchType. Each case casts owner to its own type, and the Bundle
     * protocols read the action string from msg.getData().
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (dispatchType) {
            // Dialog callbacks, where owner is a WeakReference to the dialog. what -1, -2 and -3
            // are the DialogInterface button ids and are passed to the listener in obj, then fall
            // through to the shared break. what 1 dismisses the dialog in obj, and 0 or any other
            // value does nothing. Once the dialog has been collected, onClick receives null.
            case 0:
                switch (msg.what) {
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) owner).get(), msg.what);
                    case 0:
                    default:
                        break;
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        break;
                }
                break;
            // Client side of the camera protocol. Each indication sent by the type 2 server
            // becomes a typed value passed to the CameraServiceClient owner.
            case 1:
                CameraServiceClient bridge = (CameraServiceClient) owner;
                Bundle payload = msg.getData();
                String action = payload.getString("action");
                if ("CAMG|CAMERA_SETTINGS_CHANGED|IND".equals(action)) {
                    boolean first = payload.getBoolean("first", false);
                    String requestId = payload.getString("requestId");
                    // Only keys present in the payload are set on CameraSettings, so a partial
                    // update leaves the other fields at their initial values. first tells the
                    // owner whether this is the registration snapshot.
                    CameraSettings settings = new CameraSettings();
                    if (payload.containsKey("cameraId")) {
                        settings.cameraId = payload.getString("cameraId");
                    }
                    if (payload.containsKey("zoom")) {
                        // The 1.0f default is widened to double. It applies only when the stored
                        // value is not a double.
                        settings.zoom = payload.getDouble("zoom", 1.0f);
                    }
                    if (payload.containsKey("resolution")) {
                        // The resolution arrives as a string such as "1920x1080" and becomes
                        // Size(1920, 1080).
                        settings.resolution = Size.parseSize(payload.getString("resolution"));
                    }
                    if (payload.containsKey("flash")) {
                        settings.flash = payload.getInt("flash", 0);
                    }
                    if (payload.containsKey("nightvision")) {
                        settings.nightVision = payload.getInt("nightvision", 0);
                    }
                    bridge.onCameraStatus(first, settings);
                }

                // Rebuilds one CameraFormat per camera bundle, reading the keys written by the
                // registration branch of type 2. The list is then wrapped in CameraCapabilities
                // for the owner.
                if ("CAMG|CAMERA_CAPABILITIES_CHANGED|IND".equals(action)) {
                    AppUtils.bundleToString(payload);
                    ArrayList<Bundle> capsBundles = payload.getParcelableArrayList("cameras");
                    ArrayList<CameraFormat> cameras = new ArrayList<>();
                    for (Bundle cameraBundle : capsBundles) {
                        CameraFormat camera = new CameraFormat();
                        camera.id = cameraBundle.getString("id");
                        camera.orientation = cameraBundle.getInt("orientation");
                        camera.frontFacing = cameraBundle.getBoolean("frontfacing");
                        camera.supportsFlash = cameraBundle.getBoolean("supportsFlash");
                        camera.supportsLightSensor = cameraBundle.getBoolean("supportsLightSensor");
                        camera.supportsNightAuto = cameraBundle.getBoolean("supportsNightAuto");

                        ArrayList<Size> preferredResolutions = new ArrayList<>();
                        ArrayList<Bundle> resolutionBundles = null;
                        // From API 34 (UPSIDE_DOWN_CAKE) the list is read through
                        // ResolutionListReader; older releases use the untyped
                        // getParcelableArrayList. requireNonNull turns a missing
                        // preferredResolutions list into a NullPointerException.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            resolutionBundles = ResolutionListReader.read(cameraBundle);
                        } else {
                            resolutionBundles = cameraBundle.getParcelableArrayList("preferredResolutions");
                        }
                        for (Bundle resolutionBundle : Objects.requireNonNull(resolutionBundles)) {
                            int width = resolutionBundle.getInt("width");
                            int height = resolutionBundle.getInt("height");
                            preferredResolutions.add(new Size(width, height));
                        }
                        camera.preferredResolutions = preferredResolutions;
                        cameras.add(camera);
                    }

                    CameraCapabilities caps = new CameraCapabilities(cameras);
                    bridge.handleMessage(caps);
                }
                if ("CAMG|CAMERA_ORIENTATION_CHANGED|IND".equals(action)) {
                    boolean first = payload.getBoolean("first", false);
                    // The orientation defaults to 0 when absent and is handed to onStatus.
                    bridge.onStatus(payload.getInt("orientation", 0));
                }

                if ("CAMG|CAMERA_STATUS_CHANGED|IND".equals(action)) {
                    boolean first = payload.getBoolean("first", false);
                    // cameraStatus defaults to 0 and is delivered through onError whatever its
                    // value.
                    int cameraStatus = payload.getInt("cameraStatus", 0);
                    bridge.onError(cameraStatus);
                }

                // Client half of the restart handshake. onStart is called, then the key is
                // returned unchanged in ACK_CAMERA_RESTARTING. The server answers only if this key
                // equals its current restart key.
                if ("CAMG|CAMERA_RESTARTING|IND".equals(action)) {
                    String key = payload.getString("key");
                    bridge.onStart();

                    Bundle reply = new Bundle();
                    reply.putString("action", "CAMG|ACK_CAMERA_RESTARTING|REQ");
                    reply.putString("key", key);
                    bridge.sendRequest(reply);
                }
                break;
            case 2:
                handleCameraRequest(msg);
                break;
            // Client side of the motion sensor settings protocol, with a CameraClient as owner.
            // The MotionSensorSettings built here is a plain value whose dual-purpose fields, such
            // as clientsOrSirenState, receive the motion setting values, unlike the server object
            // used by type 2.
            case 3:
                CameraClient bridge0 = (CameraClient) owner;
                Bundle payload0 = msg.getData();
                String action0 = payload0.getString("action");
                if ("CAMG|SETTINGS_CHANGED|IND".equals(action0)) {
                    boolean first = payload0.getBoolean("first");
                    String requestId = payload0.getString("requestId");
                    MotionSensorSettings settings = new MotionSensorSettings();
                    if (payload0.containsKey("autostart")) {
                        settings.contextOrAutoStart = payload0.getBoolean("autostart");
                    }
                    if (payload0.containsKey("pauseWhileNearby")) {
                        settings.pauseWhileNearby = payload0.getBoolean("pauseWhileNearby");
                    }
                    if (payload0.containsKey("sirenState")) {
                        settings.clientsOrSirenState = payload0.getBoolean("sirenState");
                    }
                    if (payload0.containsKey("drawMotions")) {
                        settings.orientationSourceOrDrawMotions = payload0.getBoolean("drawMotions");
                    }
                    if (payload0.containsKey("localMaxStorageSize")) {
                        settings.localMaxStorageSize = payload0.getLong("localMaxStorageSize");
                    }
                    if (payload0.containsKey("recordingQuality")) {
                        settings.recordingQuality = payload0.getInt("recordingQuality");
                    }

                    // A frame rate is stored only when both numerator and denominator are present,
                    // as a Pair such as (1, 6). One half alone is ignored.
                    if (payload0.containsKey("recordingFpsNum") && payload0.containsKey("recordingFpsDenom")) {
                        int fraction1 = payload0.getInt("recordingFpsNum");
                        int fraction2 = payload0.getInt("recordingFpsDenom");
                        Pair<Integer, Integer> fps = new Pair<>(fraction1, fraction2);
                        settings.recordingFps = fps;
                    }
                    if (payload0.containsKey("recordingBeforeMotionDurationNs")) {
                        settings.pendingRequestsOrBeforeMotionNs = payload0.getLong("recordingBeforeMotionDurationNs");
                    }
                    if (payload0.containsKey("recordingAfterMotionDurationNs")) {
                        settings.restartKeyOrAfterMotionNs = payload0.getLong("recordingAfterMotionDurationNs");
                    }
                    if (payload0.containsKey("analysisFpsDenom") && payload0.containsKey("analysisFpsNum")) {
                        int fraction3 = payload0.getInt("analysisFpsNum");
                        int fraction4 = payload0.getInt("analysisFpsDenom");
                        Pair<Integer, Integer> fps = new Pair<>(fraction3, fraction4);
                        settings.ackMapOrAnalysisFps = fps;
                    }
                    if (payload0.containsKey("analysisFrameChangedNeededCount")) {
                        settings.executorOrFrameChangedCount = payload0.getInt("analysisFrameChangedNeededCount");
                    }
                    if (payload0.containsKey("analysisFrameChangedNeededTimeIntervalNs")) {
                        settings.analysisFrameChangedNeededTimeIntervalNs = payload0.getLong("analysisFrameChangedNeededTimeIntervalNs");
                    }
                    if (payload0.containsKey("analysisFrameAreaChangedMinimumSizePpb")) {
                        settings.lockOrMotionAreaMinSizePpb = payload0.getLong("analysisFrameAreaChangedMinimumSizePpb");
                    }
                    if (payload0.containsKey("cloudMaxStorageSize")) {
                        settings.statusSourceOrCloudMaxStorageSize = payload0.getLong("cloudMaxStorageSize");
                    }
                    // requestId is null in the first=true snapshot sent at registration, since
                    // that bundle carries none. Change broadcasts repeat the id of the request
                    // that caused them.
                    bridge0.startMonitoring(requestId, settings, first);
                }
                if ("CAMG|STATUS_CHANGED|IND".equals(action0)) {
                    boolean first = payload0.getBoolean("first");
                    // Missing keys fall back to defaults: paused true, pauseDurationMs 0, reason
                    // 57, bleError 0 and bleActive false.
                    boolean paused = payload0.getBoolean("pause", true);
                    long pauseDurationMs = payload0.getLong("pauseDurationMs", 0L);
                    int reason = payload0.getInt("reason", 57);
                    int bleError = payload0.getInt("bleError", 0);
                    boolean bleActive = payload0.getBoolean("bleActive", false);
                    MotionSensorStatus state = new MotionSensorStatus();
                    state.paused = paused;
                    state.pauseDurationMs = pauseDurationMs;
                    state.reason = reason;
                    state.bleError = bleError;
                    state.bleActive = bleActive;
                    bridge0.onStateChanged(first, state);
                }
                break;
            case 4:
                // Server side of the motion sensor settings protocol. Owner is a StatusBroadcaster
                // holding the client list, the preference controller, the MotionDetector config
                // and a listener registry.
                StatusBroadcaster bridge1 = (StatusBroadcaster) owner;
                Bundle payload1 = msg.getData();
                Messenger sender = msg.replyTo;
                String action1 = payload1.getString("action");
                // Each present key is applied in up to three ways: echoed into the changed bundle,
                // written to preferences through controller.target, and, for recording and
                // analysis values, copied straight onto the MotionDetector. A single dispatch
                // follows all the writes. Then the ACK goes to the sender and the changed bundle
                // is broadcast with first=false.
                if ("CAMG|CHANGE_SETTINGS|REQ".equals(action1)) {
                    Bundle reply = new Bundle();
                    if (payload1.containsKey("requestId")) {
                        reply.putString("requestId", payload1.getString("requestId"));
                    }
                    // changed holds only the keys that appeared in the request, plus the same
                    // requestId, so clients receive a partial update they can attribute to this
                    // request.
                    Bundle changed = new Bundle();
                    if (payload1.containsKey("requestId")) {
                        changed.putString("requestId", payload1.getString("requestId"));
                    }
                    if (payload1.containsKey("autostart")) {
                        boolean enabled = payload1.getBoolean("autostart");
                        changed.putBoolean("autostart", enabled);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putBoolean("motion_sensor_enabled", enabled);
                    }

                    if (payload1.containsKey("pauseWhileNearby")) {
                        boolean pauseWhileNearby = payload1.getBoolean("pauseWhileNearby");
                        changed.putBoolean("pauseWhileNearby", pauseWhileNearby);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putBoolean("motion_sensor_pause_when_nearby", pauseWhileNearby);
                    }

                    if (payload1.containsKey("localMaxStorageSize")) {
                        long localMaxStorageSize = payload1.getLong("localMaxStorageSize");
                        changed.putLong("localMaxStorageSize", localMaxStorageSize);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putLong(localMaxStorageSize, "motion_sensor_local_max_byte_size");
                    }
                    if (payload1.containsKey("sirenState")) {
                        boolean sirenState = payload1.getBoolean("sirenState");
                        changed.putBoolean("sirenState", sirenState);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putBoolean("motion_sensor_use_siren", sirenState);
                    }

                    if (payload1.containsKey("drawMotions")) {
                        boolean drawMotions = payload1.getBoolean("drawMotions");
                        changed.putBoolean("drawMotions", drawMotions);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putBoolean("motion_sensor_draw_motions", drawMotions);
                    }

                    if (payload1.containsKey("cloudMaxStorageSize")) {
                        long cloudMaxStorageSize = payload1.getLong("cloudMaxStorageSize");
                        changed.putLong("cloudMaxStorageSize", cloudMaxStorageSize);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putLong(cloudMaxStorageSize, "motion_sensor_cloud_max_byte_size");
                    }

                    if (payload1.containsKey("recordingQuality")) {
                        int quality = payload1.getInt("recordingQuality");
                        changed.putInt("recordingQuality", quality);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putInt(quality, "motion_sensor_recording_quality");

                        // The recording quality is copied to detector.maxThreshold as well as
                        // being stored.
                        MotionDetector detector = (MotionDetector) bridge1.config;
                        detector.maxThreshold = quality;
                    }

                    // Both parts must be present. They are stored as one "num/denom" string and
                    // split onto the detector, so numerator 1 and denominator 6 become "1/6", with
                    // minFrameSkip 1 and sampleStep 6.
                    if (payload1.containsKey("recordingFpsNum") && payload1.containsKey("recordingFpsDenom")) {
                        int fraction1 = payload1.getInt("recordingFpsNum");
                        int fraction2 = payload1.getInt("recordingFpsDenom");
                        changed.putInt("recordingFpsNum", fraction1);
                        changed.putInt("recordingFpsDenom", fraction2);
                        Pair<Integer, Integer> f = new Pair<>(fraction1, fraction2);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        String fraction3 = String.format(Locale.ENGLISH, "%d/%d", f.first, f.second);
                        ((TaggedHolder4) controller.target).putString("motion_sensor_recording_fps", fraction3);

                        MotionDetector detector = (MotionDetector) bridge1.config;
                        detector.minFrameSkip = fraction1;
                        detector.sampleStep = fraction2;
                    }
                    if (payload1.containsKey("recordingAfterMotionDurationNs")) {
                        // Durations are in nanoseconds: after-motion goes to detector.graceNs and
                        // before-motion to cooldownNs, so 5000000000 means 5 s.
                        long recordingAfterMotionNs = payload1.getLong("recordingAfterMotionDurationNs");
                        changed.putLong("recordingAfterMotionDurationNs", recordingAfterMotionNs);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putLong(recordingAfterMotionNs, "motion_sensor_recording_after_motion_duration_ns");

                        MotionDetector detector = (MotionDetector) bridge1.config;
                        detector.graceNs = recordingAfterMotionNs;
                    }
                    if (payload1.containsKey("recordingBeforeMotionDurationNs")) {
                        long recordingBeforeMotionNs = payload1.getLong("recordingBeforeMotionDurationNs");
                        changed.putLong("recordingBeforeMotionDurationNs", recordingBeforeMotionNs);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putLong(recordingBeforeMotionNs, "motion_sensor_recording_before_motion_duration_ns");

                        MotionDetector detector = (MotionDetector) bridge1.config;
                        detector.cooldownNs = recordingBeforeMotionNs;
                    }
                    // Same pattern as the recording rate, stored under
                    // motion_sensor_analysis_fps_fraction. The registration branch below splits
                    // exactly this string on "/", and Locale.ENGLISH keeps the digits in a form
                    // parseInt accepts.
                    if (payload1.containsKey("analysisFpsNum") && payload1.containsKey("analysisFpsDenom")) {
                        int fraction1 = payload1.getInt("analysisFpsNum");
                        int fraction2 = payload1.getInt("analysisFpsDenom");
                        changed.putInt("analysisFpsNum", fraction1);
                        changed.putInt("analysisFpsDenom", fraction2);
                        Pair<Integer, Integer> f = new Pair<>(fraction1, fraction2);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        String fraction3 = String.format(Locale.ENGLISH, "%d/%d", f.first, f.second);
                        ((TaggedHolder4) controller.target).putString("motion_sensor_analysis_fps_fraction", fraction3);

                        MotionDetector detector = (MotionDetector) bridge1.config;
                        detector.minFrames = fraction1;
                        detector.maxFrames = fraction2;
                    }
                    // The frame-changed count, time window and minimum area go to framesPerClip,
                    // maxGapNs and motionThreshold respectively.
                    if (payload1.containsKey("analysisFrameChangedNeededCount")) {
                        int analysisFrameChangedNeededCount = payload1.getInt("analysisFrameChangedNeededCount");
                        changed.putInt("analysisFrameChangedNeededCount", analysisFrameChangedNeededCount);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putInt(analysisFrameChangedNeededCount, "motion_sensor_analysis_frame_changed_needed_count");

                        MotionDetector detector = (MotionDetector) bridge1.config;
                        detector.framesPerClip = analysisFrameChangedNeededCount;
                    }
                    if (payload1.containsKey("analysisFrameChangedNeededTimeIntervalNs")) {
                        long analysisFrameChangedNeededTimeIntervalNs = payload1.getLong("analysisFrameChangedNeededTimeIntervalNs");
                        changed.putLong("analysisFrameChangedNeededTimeIntervalNs", analysisFrameChangedNeededTimeIntervalNs);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putLong(analysisFrameChangedNeededTimeIntervalNs, "motion_sensor_analysis_frame_changed_needed_time_interval_ns");

                        MotionDetector detector = (MotionDetector) bridge1.config;
                        detector.maxGapNs = analysisFrameChangedNeededTimeIntervalNs;
                    }

                    if (payload1.containsKey("analysisFrameAreaChangedMinimumSizePpb")) {
                        // The area is given in parts per billion, so 5000000 ppb equals 0.5 %.
                        long analysisFrameAreaChangedMinimumSizePpb = payload1.getLong("analysisFrameAreaChangedMinimumSizePpb");
                        changed.putLong("analysisFrameAreaChangedMinimumSizePpb", analysisFrameAreaChangedMinimumSizePpb);
                        TaggedWrapper controller = (TaggedWrapper) bridge1.controllerHolder;
                        ((TaggedHolder4) controller.target).putLong(analysisFrameAreaChangedMinimumSizePpb, "motion_sensor_analysis_motion_area_min_size_ppb");

                        MotionDetector detector = (MotionDetector) bridge1.config;
                        detector.motionThreshold = analysisFrameAreaChangedMinimumSizePpb;
                    }

                    ((TaggedWrapper) bridge1.controllerHolder).dispatch();
                    // The ACK repeats only requestId and the action. The changed values go out
                    // separately through bridge1.broadcast.
                    reply.putString("action", "CAMG|CHANGE_SETTINGS|ACK");
                    StatusBroadcaster.sendBundle(reply, sender);

                    changed.putString("action", "CAMG|SETTINGS_CHANGED|IND");
                    changed.putBoolean("first", false);
                    bridge1.broadcast(changed);

                    // A pause-while-nearby change also notifies each listener in listenerMap on
                    // that listener's own Executor with ListenerNotifyTask(entry, 5). It then
                    // broadcasts a fresh status bundle with first false.
                    if (payload1.containsKey("pauseWhileNearby")) {
                        MotionController controller = (MotionController) bridge1.blockedSet;
                        for (Map.Entry entry : (Set<Map.Entry>) controller.listenerMap.entrySet()) {
                            ((Executor) entry.getValue()).execute(new ListenerNotifyTask(entry, 5));
                        }
                        bridge1.broadcast(bridge1.buildStatusBundle(false));
                    }


                }
                // Registration adds the sender and sends the ACK, a first status bundle, and a
                // settings snapshot rebuilt from stored preferences. Each key missing from storage
                // takes the default written beside it.
                if ("CAMG|REGISTER_CLIENT|REQ".equals(action1)) {
                    Bundle reply = new Bundle();

                    if (payload1.containsKey("requestId")) {
                        reply.putString("requestId", payload1.getString("requestId"));
                    }

                    MessengerHolder clientInfo = new MessengerHolder(sender);
                    ((LinkedList) bridge1.clients).add(clientInfo);

                    reply.putString("action", "CAMG|REGISTER_CLIENT|ACK");
                    StatusBroadcaster.sendBundle(reply, sender);
                    StatusBroadcaster.sendBundle(bridge1.buildStatusBundle(true), sender);

                    Bundle settingsBundle = new Bundle();
                    TaggedHolder prefBundle = (TaggedHolder) bridge1.bleManagerHolder;
                    // clearPreferences runs before any value is read from prefBundle.first.
                    prefBundle.clearPreferences();

                    settingsBundle.putBoolean("first", true);
                    settingsBundle.putString("action", "CAMG|SETTINGS_CHANGED|IND");
                    ObjectWrapper wrapper = (ObjectWrapper) prefBundle.first;
                    settingsBundle.putBoolean("autostart", wrapper.getBoolean("motion_sensor_enabled", false));
                    settingsBundle.putBoolean("pauseWhileNearby", wrapper.getBoolean("motion_sensor_pause_when_nearby", false));
                    settingsBundle.putBoolean("sirenState", wrapper.getBoolean("motion_sensor_use_siren", false));
                    settingsBundle.putBoolean("drawMotions", wrapper.getBoolean("motion_sensor_draw_motions", false));
                    // ObjectWrapper.getLong and getInt take the default before the key. Local and
                    // cloud storage limits default to 1073741824 (2^30) and quality to 200.
                    settingsBundle.putLong("localMaxStorageSize", wrapper.getLong(1073741824L, "motion_sensor_local_max_byte_size"));
                    settingsBundle.putInt("recordingQuality", wrapper.getInt(200, "motion_sensor_recording_quality"));

                    Pair<Integer, Integer> f = prefBundle.getMotionSensorRecordingFps();

                    settingsBundle.putInt("recordingFpsNum", f.first);
                    settingsBundle.putInt("recordingFpsDenom", f.second);

                    // Before-motion defaults to 300000000 ns (0.3 s) and after-motion to
                    // 5000000000 ns (5 s).
                    settingsBundle.putLong("recordingBeforeMotionDurationNs", wrapper.getLong(300000000L, "motion_sensor_recording_before_motion_duration_ns"));
                    settingsBundle.putLong("recordingAfterMotionDurationNs", wrapper.getLong(5000000000L, "motion_sensor_recording_after_motion_duration_ns"));

                    // The analysis rate is stored as text, and the default pair (1, 6) is
                    // formatted as "1/6" to serve as the fallback string. A stored "2/15" yields
                    // (2, 15). A value without exactly one "/", or with a non-numeric part such as
                    // "2/x", keeps (1, 6).
                    f = new Pair<>(1, 6);
                    String[] analysisFpsFraction = wrapper.getString("motion_sensor_analysis_fps_fraction", String.format(Locale.ENGLISH, "%d/%d", f.first, f.second)).split("/");
                    if (analysisFpsFraction.length == 2) {
                        try {
                            f = new Pair<>(
                                    Integer.parseInt(analysisFpsFraction[0]),
                                    Integer.parseInt(analysisFpsFraction[1])
                            );
                        } catch (Exception e) {
                            // a malformed stored fraction keeps the default
                        }
                    }

                    settingsBundle.putInt("analysisFpsNum", f.first);
                    settingsBundle.putInt("analysisFpsDenom", f.second);

                    // Defaults are 4 changed frames within 2000000000 ns (2 s). The area minimum
                    // is read with getInt, default 5000000 ppb, and widened to long for the
                    // bundle.
                    settingsBundle.putInt("analysisFrameChangedNeededCount", wrapper.getInt(4, "motion_sensor_analysis_frame_changed_needed_count"));

                    settingsBundle.putLong("analysisFrameChangedNeededTimeIntervalNs", wrapper.getLong(2000000000L, "motion_sensor_analysis_frame_changed_needed_time_interval_ns"));

                    settingsBundle.putLong("analysisFrameAreaChangedMinimumSizePpb", wrapper.getInt(5000000, "motion_sensor_analysis_motion_area_min_size_ppb"));

                    settingsBundle.putLong("cloudMaxStorageSize", wrapper.getLong(1073741824L, "motion_sensor_cloud_max_byte_size"));

                    StatusBroadcaster.sendBundle(settingsBundle, sender);
                }
                // Clients are matched by Messenger equality, and only the first match is removed.
                // A sender that was never registered still receives the ACK.
                if ("CAMG|UNREGISTER_CLIENT|REQ".equals(action1)) {
                    Bundle reply = new Bundle();
                    if (payload1.containsKey("requestId")) {
                        reply.putString("requestId", payload1.getString("requestId"));
                    }
                    MessengerHolder existing = null;
                    for (MessengerHolder clientInfo : (LinkedList<MessengerHolder>) bridge1.clients) {
                        if (clientInfo.messenger.equals(sender)) {
                            existing = clientInfo;
                            break;
                        }
                    }

                    if (existing != null) {
                        ((LinkedList) bridge1.clients).remove(existing);
                    }
                    reply.putString("action", "CAMG|UNREGISTER_CLIENT|ACK");
                    StatusBroadcaster.sendBundle(reply, sender);
                }
                break;
            case 5:
                // Nearby notifier screen client. The fragment reached through owner receives the
                // broadcaster's settings and status.
                LoginData bridge2 = (LoginData) owner;
                Bundle payload2 = msg.getData();
                String action2 = payload2.getString("action");
                if ("CAMG|NEARBY_BROADCASTER_SETTINGS_CHANGED|IND".equals(action2)) {
                    boolean first = payload2.getBoolean("first");
                    String requestId = payload2.getString("requestId");
                    Boolean autostart = null;
                    if (payload2.containsKey("autostart")) {
                        autostart = payload2.getBoolean("autostart");
                    }
                    NearbyNotifierFragment fragment = (NearbyNotifierFragment) bridge2.fragment;
                    // On the first snapshot the autostart switch is enabled. When the fragment has
                    // no view, this and the later switch update are skipped, but viewModel is
                    // still updated.
                    if (first) {
                        View rootView = fragment.getView();
                        if (rootView != null) {
                            SwitchCompat autostartEnable = rootView.findViewById(R.id.remote_nearby_notifier_fragment_autostart_switch);
                            autostartEnable.setEnabled(true);
                        }
                    }
                    NearbyNotifierState state = fragment.viewModel;
                    if (autostart != null) {
                        state.autostart = autostart;
                    }
                    // lastRequestId matches only when the indication answers this fragment's own
                    // change, and then the switch is left as the user set it. For any other id,
                    // including null from the registration snapshot, setChecked runs while
                    // updatingAutostart is true. The flag is cleared right after, and a null
                    // autostart leaves the switch unchanged.
                    if (!fragment.lastRequestId.equals(requestId)) {
                        fragment.updatingAutostart = true;

                        View rootView0 = fragment.getView();
                        if (rootView0 != null) {
                            SwitchCompat autostartEnable0 = rootView0.findViewById(R.id.remote_nearby_notifier_fragment_autostart_switch);
                            if (autostart != null) {
                                autostartEnable0.setChecked(autostart.booleanValue());
                            }
                        }
                        fragment.updatingAutostart = false;
                    }
                }
                if ("CAMG|NEARBY_BROADCASTER_STATUS_CHANGED|IND".equals(action2)) {
                    boolean first = payload2.getBoolean("first");
                    int bleError = payload2.getInt("bleError", 0);
                    NearbyNotifierFragment fragment = (NearbyNotifierFragment) bridge2.fragment;
                    if (first) {
                        NearbyNotifierFragment.setEnabledState(fragment, true);
                    }
                    String errorMessage = null;
                    View rootView = fragment.getView();
                    if (rootView != null) {
                        TextView subTextView = rootView.findViewById(R.id.remote_nearby_notifier_fragment_enable_sub_textview);
                        TextView extraTextView = rootView.findViewById(R.id.remote_nearby_notifier_fragment_enable_extra_sub_textview);
                        // bleError 6, 5, 3 and 2 pick the advertise failure, missing nearby
                        // permission, not supported and bluetooth off strings. Any other code, 0
                        // included, shows the normal subtitle and hides the extra line.
                        switch (bleError) {
                            case 6:
                                errorMessage = fragment.getString(R.string.remote_nearby_notifier_fragment_enable_nearby_broadcaster_extra_subtitle_error_advertise_failure);
                                break;
                            case 5:
                                errorMessage = fragment.getString(R.string.remote_nearby_notifier_fragment_enable_nearby_broadcaster_extra_subtitle_error_nearby_permission_missing);
                                break;
                            case 3:
                                errorMessage = fragment.getString(R.string.remote_nearby_notifier_fragment_enable_nearby_broadcaster_extra_subtitle_error_not_supported);
                                break;
                            case 2:
                                errorMessage = fragment.getString(R.string.remote_nearby_notifier_fragment_enable_nearby_broadcaster_extra_subtitle_error_bluetooth_off);
                                break;
                        }

                        if (errorMessage != null) {
                            // The chosen error string is inserted into the extra subtitle format
                            // resource. The normal subtitle is hidden while the extra one is
                            // shown.
                            String extraMessage = fragment.getString(R.string.remote_nearby_notifier_fragment_enable_nearby_broadcaster_extra_subtitle, errorMessage);
                            subTextView.setVisibility(View.GONE);
                            extraTextView.setVisibility(View.VISIBLE);
                            extraTextView.setText(extraMessage);
                        } else {
                            subTextView.setVisibility(View.VISIBLE);
                            extraTextView.setVisibility(View.GONE);
                        }
                    }
                }

                break;
            case 6:
                // Nearby broadcaster service server. It stores the autostart preference, answers
                // registration with status and settings snapshots, and keeps its own client list.
                NearbyBroadcasterService bridge3 = (NearbyBroadcasterService) owner;
                Bundle payload3 = msg.getData();
                Messenger sender0 = msg.replyTo;
                Bundle reply0 = new Bundle();
                if (payload3.containsKey("requestId")) {
                    reply0.putString("requestId", payload3.getString("requestId"));
                }
                String action3 = payload3.getString("action");
                if ("CAMG|CHANGE_NEARBY_BROADCASTER_SETTINGS|REQ".equals(action3)) {
                    Bundle reply1 = new Bundle();
                    if (payload3.containsKey("requestId")) {
                        reply1.putString("requestId", payload3.getString("requestId"));
                    }
                    Bundle changed = new Bundle();
                    if (payload3.containsKey("requestId")) {
                        changed.putString("requestId", payload3.getString("requestId"));
                    }
                    // Only autostart is handled; any other key in the request is neither stored
                    // nor echoed.
                    if (payload3.containsKey("autostart")) {
                        boolean enabled = payload3.getBoolean("autostart");
                        changed.putBoolean("autostart", enabled);
                        TaggedWrapper controller = (TaggedWrapper) bridge3.controller;
                        ((TaggedHolder4) controller.target).putBoolean("nearby_broadcaster_service_enabled", enabled);
                    }
                    ((TaggedWrapper) bridge3.controller).dispatch();
                    reply1.putString("action", "CAMG|CHANGE_NEARBY_BROADCASTER_SETTINGS|ACK");
                    NearbyBroadcasterService.sendBundle(reply1, sender0);

                    changed.putString("action", "CAMG|NEARBY_BROADCASTER_SETTINGS_CHANGED|IND");
                    changed.putBoolean("first", false);
                    // After dispatch and the ACK, the change goes to broadcastBundle with first
                    // false and the request's requestId.
                    bridge3.broadcastBundle(changed);
                }
                if ("CAMG|REGISTER_CLIENT|REQ".equals(action3)) {
                    Bundle reply1 = new Bundle();

                    if (payload3.containsKey("requestId")) {
                        reply1.putString("requestId", payload3.getString("requestId"));
                    }

                    NearbyClient clientInfo = new NearbyClient(sender0);
                    ((LinkedList) bridge3.clients).add(clientInfo);

                    reply1.putString("action", "CAMG|REGISTER_CLIENT|ACK");
                    NearbyBroadcasterService.sendBundle(reply1, sender0);

                    // The snapshot reports the service's current bleError, which the type 5 branch
                    // turns into an error line.
                    int bleError = bridge3.bleError;
                    Bundle changed = new Bundle();
                    changed.putString("action", "CAMG|NEARBY_BROADCASTER_STATUS_CHANGED|IND");
                    changed.putBoolean("first", true);
                    changed.putInt("bleError", bleError);
                    NearbyBroadcasterService.sendBundle(changed, sender0);

                    Bundle settingsBundle = new Bundle();
                    settingsBundle.putString("action", "CAMG|NEARBY_BROADCASTER_SETTINGS_CHANGED|IND");
                    settingsBundle.putBoolean("first", true);
                    TaggedHolder prefBundle = (TaggedHolder) bridge3.settings;
                    ObjectWrapper wrapper = (ObjectWrapper) prefBundle.first;
                    // ensureJsonLoaded is called before reading, where the other registration
                    // branches call clearPreferences.
                    wrapper.ensureJsonLoaded();
                    settingsBundle.putBoolean("autostart", wrapper.getBoolean("nearby_broadcaster_service_enabled", false));
                    NearbyBroadcasterService.sendBundle(settingsBundle, sender0);
                }
                if ("CAMG|UNREGISTER_CLIENT|REQ".equals(action3)) {
                    Bundle reply1 = new Bundle();
                    if (payload3.containsKey("requestId")) {
                        reply1.putString("requestId", payload3.getString("requestId"));
                    }
                    // Same lookup as the other unregister branches: the first Messenger match is
                    // removed, and the ACK is sent either way.
                    NearbyClient existing = null;
                    for (NearbyClient clientInfo : bridge3.clients) {
                        if (clientInfo.messenger.equals(sender0)) {
                            existing = clientInfo;
                            break;
                        }
                    }

                    if (existing != null) {
                        ((LinkedList) bridge3.clients).remove(existing);
                    }
                    reply1.putString("action", "CAMG|UNREGISTER_CLIENT|ACK");
                    NearbyBroadcasterService.sendBundle(reply1, sender0);
                }
                break;
            case 7:
                // Perma-recorder settings client with a CameraClient owner. The TaggedHolder2
                // fields are payload for autostart, primary for local storage, tertiary for
                // quality, extra for the fps pair, extraTwo for duration and secondary for cloud
                // storage. Only present keys are set.
                CameraClient bridge4 = (CameraClient) owner;
                Bundle payload4 = msg.getData();
                String action4 = payload4.getString("action");
                if ("CAMG|SETTINGS_CHANGED|IND".equals(action4)) {
                    boolean first = payload4.getBoolean("first");
                    String requestId = payload4.getString("requestId");
                    TaggedHolder2 settings = new TaggedHolder2(7, false);
                    if (payload4.containsKey("autostart")) {
                        settings.payload = payload4.getBoolean("autostart");
                    }
                    if (payload4.containsKey("localMaxStorageSize")) {
                        settings.primary = payload4.getLong("localMaxStorageSize");
                    }
                    if (payload4.containsKey("recordingQuality")) {
                        settings.tertiary = payload4.getInt("recordingQuality");
                    }

                    if (payload4.containsKey("recordingFpsNum") && payload4.containsKey("recordingFpsDenom")) {
                        int fraction1 = payload4.getInt("recordingFpsNum");
                        int fraction2 = payload4.getInt("recordingFpsDenom");
                        Pair<Integer, Integer> fps = new Pair<>(fraction1, fraction2);
                        settings.extra = fps;
                    }
                    if (payload4.containsKey("recordingDurationNs")) {
                        settings.extraTwo = payload4.getLong("recordingDurationNs");
                    }
                    if (payload4.containsKey("cloudMaxStorageSize")) {
                        settings.secondary = payload4.getLong("cloudMaxStorageSize");
                    }
                    bridge4.updateSettings(first, requestId, settings);
                }
                if ("CAMG|STATUS_CHANGED|IND".equals(action4)) {
                    // The status indication carries only first, and a fresh Pool(13) is passed
                    // along with it.
                    boolean first = payload4.getBoolean("first");
                    Pool info = new Pool(13);
                    bridge4.onSettingsChanged(first, info);
                }
                break;
            case 8:
                // Perma-recorder settings server with a FolderLookupCallback owner. It follows the
                // same request and registration pattern as type 4, and also writes quality, rate
                // and duration to PermaRecorderState.
                FolderLookupCallback bridge5 = (FolderLookupCallback) owner;
                Bundle payload5 = msg.getData();
                Messenger sender1 = msg.replyTo;
                String action5 = payload5.getString("action");
                if ("CAMG|CHANGE_SETTINGS|REQ".equals(action5)) {
                    Bundle reply2 = new Bundle();
                    if (payload5.containsKey("requestId")) {
                        reply2.putString("requestId", payload5.getString("requestId"));
                    }
                    Bundle changed = new Bundle();
                    if (payload5.containsKey("requestId")) {
                        changed.putString("requestId", payload5.getString("requestId"));
                    }
                    if (payload5.containsKey("autostart")) {
                        boolean enabled = payload5.getBoolean("autostart");
                        changed.putBoolean("autostart", enabled);
                        TaggedWrapper controller = (TaggedWrapper) bridge5.controller;
                        ((TaggedHolder4) controller.target).putBoolean("permarecorder_enabled", enabled);
                    }

                    if (payload5.containsKey("localMaxStorageSize")) {
                        long localMaxStorageSize = payload5.getLong("localMaxStorageSize");
                        changed.putLong("localMaxStorageSize", localMaxStorageSize);
                        TaggedWrapper controller = (TaggedWrapper) bridge5.controller;
                        ((TaggedHolder4) controller.target).putLong(localMaxStorageSize, "permarecorder_local_max_byte_size");
                    }
                    if (payload5.containsKey("cloudMaxStorageSize")) {
                        long cloudMaxStorageSize = payload5.getLong("cloudMaxStorageSize");
                        changed.putLong("cloudMaxStorageSize", cloudMaxStorageSize);
                        TaggedWrapper controller = (TaggedWrapper) bridge5.controller;
                        ((TaggedHolder4) controller.target).putLong(cloudMaxStorageSize, "permarecorder_cloud_max_byte_size");
                    }

                    if (payload5.containsKey("recordingQuality")) {
                        int quality = payload5.getInt("recordingQuality");
                        changed.putInt("recordingQuality", quality);
                        TaggedWrapper controller = (TaggedWrapper) bridge5.controller;
                        ((TaggedHolder4) controller.target).putInt(quality, "permarecorder_recording_quality");

                        PermaRecorderState state = (PermaRecorderState) bridge5.state;
                        state.quality = quality;
                    }

                    if (payload5.containsKey("recordingFpsNum") && payload5.containsKey("recordingFpsDenom")) {
                        // Stored as one "num/denom" string and split onto state.fpsNum and
                        // state.fpsDenom; for example 1 and 5 become "1/5".
                        int fraction1 = payload5.getInt("recordingFpsNum");
                        int fraction2 = payload5.getInt("recordingFpsDenom");
                        changed.putInt("recordingFpsNum", fraction1);
                        changed.putInt("recordingFpsDenom", fraction2);
                        Pair<Integer, Integer> f = new Pair<>(fraction1, fraction2);
                        TaggedWrapper controller = (TaggedWrapper) bridge5.controller;
                        String fraction3 = String.format(Locale.ENGLISH, "%d/%d", f.first, f.second);
                        ((TaggedHolder4) controller.target).putString("permarecorder_recording_fps", fraction3);

                        PermaRecorderState state = (PermaRecorderState) bridge5.state;
                        state.fpsNum = fraction1;
                        state.fpsDenom = fraction2;
                    }
                    if (payload5.containsKey("recordingDurationNs")) {
                        long recordingDurationNs = payload5.getLong("recordingDurationNs");
                        changed.putLong("recordingDurationNs", recordingDurationNs);
                        TaggedWrapper controller = (TaggedWrapper) bridge5.controller;
                        ((TaggedHolder4) controller.target).putLong(recordingDurationNs, "permarecorder_recording_duration_ns");

                        PermaRecorderState state = (PermaRecorderState) bridge5.state;
                        state.durationNs = recordingDurationNs;
                    }

                    ((TaggedWrapper) bridge5.controller).dispatch();
                    reply2.putString("action", "CAMG|CHANGE_SETTINGS|ACK");
                    FolderLookupCallback.sendBundle(reply2, sender1);

                    changed.putString("action", "CAMG|SETTINGS_CHANGED|IND");
                    changed.putBoolean("first", false);
                    // walk backwards so clients that fail to receive can be removed
                    LinkedList clients = (LinkedList) bridge5.clients;
                    // Indexes run from the end, so removing client i after a RemoteException
                    // shifts only entries already visited. With three clients and a failure at
                    // index 2, index 1 still names the next unvisited client. Each client gets its
                    // own Message from Message.obtain, while all of them share the changed bundle.
                    int i = clients.size() - 1;
                    while (i >= 0) {
                        MessengerHolder2 client = (MessengerHolder2) clients.get(i);
                        MessengerHolder2 recipient = (MessengerHolder2) clients.get(i);
                        Message message = Message.obtain();
                        message.setData(changed);
                        try {
                            recipient.messenger.send(message);
                        } catch (RemoteException e) {
                            CameraLogger.log("re", e);
                            clients.remove(client);
                        }
                        --i;
                    }
                }
                if ("CAMG|REGISTER_CLIENT|REQ".equals(action5)) {
                    Bundle reply2 = new Bundle();

                    if (payload5.containsKey("requestId")) {
                        reply2.putString("requestId", payload5.getString("requestId"));
                    }

                    MessengerHolder2 clientInfo = new MessengerHolder2(sender1);
                    ((LinkedList) bridge5.clients).add(clientInfo);

                    reply2.putString("action", "CAMG|REGISTER_CLIENT|ACK");
                    FolderLookupCallback.sendBundle(reply2, sender1);

                    // This status indication carries only first=true and the action.
                    Bundle changed = new Bundle();
                    changed.putBoolean("first", true);
                    changed.putString("action", "CAMG|STATUS_CHANGED|IND");
                    FolderLookupCallback.sendBundle(changed, sender1);

                    Bundle settingsBundle = new Bundle();
                    TaggedHolder prefBundle = (TaggedHolder) bridge5.settings;
                    prefBundle.clearPreferences();
                    settingsBundle.putBoolean("first", true);
                    settingsBundle.putString("action", "CAMG|SETTINGS_CHANGED|IND");
                    ObjectWrapper wrapper = (ObjectWrapper) prefBundle.first;
                    boolean enabled = wrapper.getBoolean("permarecorder_enabled", false);

                    settingsBundle.putBoolean("autostart", enabled);

                    // Storage limits default to 1073741824 (2^30) and quality to 200. The rate
                    // comes from getPermaRecorderFps, and the duration defaults to 600000000000 ns
                    // (600 s).
                    settingsBundle.putLong("localMaxStorageSize", wrapper.getLong(1073741824L, "permarecorder_local_max_byte_size"));
                    settingsBundle.putInt("recordingQuality", wrapper.getInt(200, "permarecorder_recording_quality"));

                    Pair<Integer, Integer> f = prefBundle.getPermaRecorderFps();

                    settingsBundle.putInt("recordingFpsNum", f.first);
                    settingsBundle.putInt("recordingFpsDenom", f.second);

                    settingsBundle.putLong("recordingDurationNs", wrapper.getLong(600000000000L, "permarecorder_recording_duration_ns"));

                    settingsBundle.putLong("cloudMaxStorageSize", wrapper.getLong(1073741824L, "permarecorder_cloud_max_byte_size"));

                    FolderLookupCallback.sendBundle(settingsBundle, sender1);
                }
                if ("CAMG|UNREGISTER_CLIENT|REQ".equals(action5)) {
                    Bundle reply2 = new Bundle();
                    if (payload5.containsKey("requestId")) {
                        reply2.putString("requestId", payload5.getString("requestId"));
                    }
                    // The first client whose Messenger equals the sender is removed, and the ACK
                    // is sent whether or not one was found.
                    MessengerHolder2 existing = null;
                    for (MessengerHolder2 clientInfo : (LinkedList<MessengerHolder2>) bridge5.clients) {
                        if (clientInfo.messenger.equals(sender1)) {
                            existing = clientInfo;
                            break;
                        }
                    }

                    if (existing != null) {
                        ((LinkedList) bridge5.clients).remove(existing);
                    }
                    reply2.putString("action", "CAMG|UNREGISTER_CLIENT|ACK");
                    FolderLookupCallback.sendBundle(reply2, sender1);
                }
                break;
            case 9:
                handleSessionMessage(msg);
                break;
            default:
                // Codec feeding branch for any dispatchType outside 0 to 9, with a CodecWorker
                // owner. Every codec call catches RuntimeException and reports it to the worker's
                // reporter, so a codec failure does not propagate out of handleMessage.
                CodecWorker codecBuffer0 = (CodecWorker) owner;
                int what = msg.what;
                CodecBuffer buf = null;

                switch (what) {
                    // what 1 queues a filled input buffer from offset 0, with its size, timestamp
                    // in microseconds and flags.
                    case 1:
                        buf = (CodecBuffer) msg.obj;
                        int index = buf.index;
                        int size0 = buf.size;
                        long presentationTimeUs = buf.timestampUs;
                        int flags = buf.flags;
                        {
                            try {
                                codecBuffer0.codec.queueInputBuffer(index, 0, size0, presentationTimeUs, flags);
                            } catch (RuntimeException e) {
                                ErrorLogger.report(codecBuffer0.reporter, e);
                            }
                        }

                        break;
                    case 3:
                        // what 3 drains mediaBuffers and carries no buffer.
                        codecBuffer0.mediaBuffers.drain();
                        break;
                    case 2:
                        buf = (CodecBuffer) msg.obj;
                        int index0 = buf.index;
                        MediaCodec.CryptoInfo crypto = buf.cryptoInfo;
                        long presentationTimeUs0 = buf.timestampUs;
                        int flags0 = buf.flags;
                        try {
                            // Secure queueing runs under the shared CodecWorker.queueLock, so it
                            // does not interleave with other code that holds that lock.
                            synchronized (CodecWorker.queueLock) {
                                codecBuffer0.codec.queueSecureInputBuffer(index0, 0, crypto, presentationTimeUs0, flags0);
                            }
                        } catch (RuntimeException e) {
                            ErrorLogger.report(codecBuffer0.reporter, e);
                        }

                        break;
                    case 4:
                        // what 4 passes the parameter Bundle in obj to MediaCodec.setParameters.
                        Bundle params = (Bundle) msg.obj;
                        try {
                            codecBuffer0.codec.setParameters(params);
                        } catch (RuntimeException e) {
                            ErrorLogger.report(codecBuffer0.reporter, e);
                        }

                        break;
                    default:
                        // An unknown what is reported with its numeric value as the message.
                        ErrorLogger.report(codecBuffer0.reporter, new IllegalStateException(String.valueOf(msg.what)));
                        break;
                }
                // queued buffers go back to the shared pool for reuse
                if (buf != null) {
                    // Only what 1 and 2 set buf, so only those return a CodecBuffer to the pool,
                    // and they do so whether or not queueing succeeded. The pool is a shared
                    // static guarded by its own monitor.
                    synchronized (CodecWorker.bufferPool) {
                        CodecWorker.bufferPool.add(buf);
                    }
                }
                break;
        }
    }

    /**
     * General constructor: the caller picks the looper, owner and dispatchType, and owner must be
     * of the type that branch casts to.
     */
    public CameraMessageHandler(Object object, Looper looper, int i) {
        super(looper);
        this.dispatchType = i;
        this.owner = object;
    }

    /**
     * Fixes dispatchType 9 on the main looper, so the session update branch always runs on the
     * main thread.
     */
    public CameraMessageHandler(ScopeContext scopeContext) {
        super(Looper.getMainLooper());
        this.dispatchType = 9;
        this.owner = scopeContext;
    }


}
