/*
 * Dispatches remote RPC calls to camera, playback, recording and storage actions, choosing the
 * branch from the operation number fixed at construction, so each instance serves one operation
 * for one RemoteRpcChannel. handle reads arguments from the call's JSON payload. It then either
 * replies at once through the channel's rpcChannel or passes a result callback to an asynchronous
 * component (media controller, scheduler, recordings query) that runs on the session executor.
 * Most immediate replies go out only while rpcChannel is non-null and open, with an "error" flag
 * in the JSON body. File operations check names and URIs against the user folder before touching
 * storage. Download reads are kept in the session's pendingTasks list so that a later cancel call
 * can find them by serial.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.util.Pair;
import android.util.Size;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoSource;

public final class CameraCommandHandler implements ListenerType {
    /**
     * Selects the branch of handle: values 0 to 22 each have their own case, and any other value
     * falls to the default branch, which starts recording.
     */
    public final int operation;
    /**
     * Channel whose session, media tracks, encoder and rpcChannel the branches read from and reply
     * through.
     */
    public final RemoteRpcChannel plugin;

    public CameraCommandHandler(RemoteRpcChannel plugin, int operation) {
        this.operation = operation;
        this.plugin = plugin;
    }

    /**
     * Accepts a single file or folder name only. It rejects null, the "." and ".." entries and
     * anything containing a slash, so "clips" passes while "../clips" and "a/b" fail.
     */
    private static boolean isPathSegment(String name) {
        return name != null && !name.equals(".") && !name.equals("..") && name.indexOf('/') < 0;
    }

    /**
     * Whether uri is a file of the user folder, as the recording list names it: a file below the
     * folder, or a document of the folder's tree.
     */
    private static boolean isInUsrDir(Context context, TaggedHolder fs, Uri uri) {
        ((ObjectWrapper) fs.first).ensureJsonLoaded();
        // Resolves the stored user folder URI first, because its scheme decides which of the two
        // checks below applies.
        Uri dir = MediaFileUtils.resolveUri(context, fs.buildUsrDirUri());
        if (!MediaFileUtils.isFileUri(dir)) {
            // For a document tree, the folder's documents share the prefix dir + "/document/", so
            // any URI starting with that prefix counts as inside.
            return uri.toString().startsWith(dir + "/document/");
        }
        try {
            // Both paths are canonicalised so ".." steps collapse before comparing, and the
            // separator is appended so that a sibling such as /x/usrdir2/a does not match folder
            // /x/usrdir; /x/usrdir/../y canonicalises to /x/y and fails.
            return MediaFileUtils.isFileUri(uri) && new File(uri.getPath()).getCanonicalPath()
                    .startsWith(new File(dir.getPath()).getCanonicalPath() + File.separator);
        } catch (IOException e) {
            // A path that cannot be canonicalised is treated as outside the folder.
            return false;
        }
    }

    @Override
    public final void handle(PluginCall call) {
        RemoteRpcChannel p = this.plugin;
        switch (this.operation) {
            case 0: {
                // Throws NullPointerException at once if plugin is null, before any callback is
                // built; most branches open with the same call.
                p.getClass();
                final ScreenEventCallback resultCallback = new ScreenEventCallback(
                        p, call, 0);
                // Loads the shared counter; the value is not used.
                AtomicInteger counter = CallSession.instanceCounter;
                CallSession session = p.session;
                // The callback is answered before the surface is attached to the video sink. A
                // session without a surface gets FALSE rather than an error.
                if (session.surface != null) {
                    resultCallback.accept(Boolean.TRUE);
                    p.eventListener.videoSink.setSurface(session.surface, 0);
                } else {
                    // No surface available yet
                    resultCallback.accept(Boolean.FALSE);
                }
            }
            break;
            case 1: {
                p.getClass();

                JSONObject payload = (JSONObject) call.payload;
                // A missing posMs seeks to 0. The seek result comes back later through
                // SeekCallback on the session executor, not within this call.
                final int posMs = payload.optInt("posMs", 0);

                final ScreenEventCallback recvResult = new ScreenEventCallback(
                        p, call, 4);

                final SeekCallback seekRunnable = new SeekCallback(p, recvResult);
                CameraSession2 session = p.eventListener;
                final MediaControllerWrapper mediaController = session.mediaController;
                final TaskExecutor executor = session.callSession.executor;
                mediaController.seekTo(posMs, seekRunnable, executor);
            }
            break;
            case 2: {
                p.getClass();
                JSONObject payload = (JSONObject) call.payload;
                // optBoolean yields false when "enable" is absent, so a call without the argument
                // turns video off.
                boolean enable = payload.optBoolean("enable");
                CameraSession2 session = p.eventListener;
                VideoSource videoSource = p.videoSource;
                MediaStreamTrack videoTrack = p.localVideoTrack;
                if (enable) {
                    // Enable camera video
                    session.setVideoEnabled(true);
                    videoTrack.setEnabled(true);
                    videoSource.getCapturerObserver().onCapturerStarted(true);
                } else {
                    // Disable camera video
                    session.setVideoEnabled(false);
                    videoSource.getCapturerObserver().onCapturerStopped();
                    videoTrack.setEnabled(false);
                }
                PeerSession2 peerChannel = p.rpcChannel;
                // The reply is sent only over an open channel. When it is closed or null, the
                // state change still happens but no answer goes back.
                if (peerChannel != null && peerChannel.isChannelOpen()) {
                    String callId = (String) call.callId;
                    JSONObject recv = new JSONObject();
                    try {
                        // With a literal non-null key and a boolean value, put does not throw, so
                        // the empty catch only satisfies the checked signature.
                        recv.put("error", false);
                    } catch (JSONException ex) {
                    }
                    p.rpcChannel.sendMessage(callId, "videoplayer-stream-enable", recv);
                }
            }
            break;
            case 3: {
                p.getClass();
                // status is a boxed Integer. With org.json, putting a null value removes the key,
                // so a null status produces a reply carrying only the error flag.
                Integer status = p.session.status;
                PeerSession2 peerChannel = p.rpcChannel;
                if (peerChannel != null && peerChannel.isChannelOpen()) {
                    String callId = (String) call.callId;
                    JSONObject recv = new JSONObject();
                    try {
                        recv.put("error", false);
                        recv.put("status", status);
                    } catch (JSONException ex) {
                    }
                    p.rpcChannel.sendMessage(callId, "camerastatus-get", recv);
                }
            }
            break;
            case 4: {
                p.getClass();
                // Read once from the session's orientation holder at call time, then sent in the
                // same reply shape as the status query.
                Integer orientation = p.session.orientation.getOrientation();
                PeerSession2 peerChannel = p.rpcChannel;
                if (peerChannel != null && peerChannel.isChannelOpen()) {
                    String callId = (String) call.callId;
                    JSONObject recv = new JSONObject();
                    try {
                        recv.put("error", false);
                        recv.put("orientation", orientation);
                    } catch (JSONException e) {
                    }
                    p.rpcChannel.sendMessage(callId, "orientation-get", recv);
                }
            }
            break;
            case 5: {
                p.getClass();

                JSONObject payload = (JSONObject) call.payload;

                String quality = null;
                Integer flash = null;
                Integer nv = null;
                Size resolution = null;
                // Each setting is taken only when its key is present with the expected JSON type.
                // A wrong type, such as a numeric id, leaves the setting null, and that change is
                // skipped.
                if (payload.has("id") && payload.opt("id") instanceof String) {
                    quality = payload.optString("id");
                }
                if (payload.has("flash") && payload.opt("flash") instanceof Number) {
                    flash = payload.optInt("flash");
                }
                if (payload.has("zoom") && payload.opt("zoom") instanceof Number) {
                    payload.optDouble("zoom");
                }
                if (payload.has("resolution") && payload.opt("resolution") instanceof String) {
                    // Size.parseSize accepts strings such as "1280x720" (giving width 1280, height
                    // 720) and throws NumberFormatException for a malformed string.
                    resolution = Size.parseSize(payload.optString("resolution"));
                }

                if (payload.has("nightVision") && payload.opt("nightVision") instanceof Number) {
                    nv = payload.optInt("nightVision");
                }

                // Every camera-service change below is tagged with the same requestId, taken from
                // the event listener.
                String requestId = p.eventListener.requestId;
                CallSession session = p.session;
                if (quality != null) {
                    CameraServiceClient cameraClient = session.cameraClient;
                    cameraClient.setQuality(requestId, quality);
                }
                // Flash and night vision are sent as separate bundles with the same action string,
                // so a payload carrying both issues two requests.
                if (flash != null) {
                    int intValue = flash.intValue();
                    CameraServiceClient cameraClient = session.cameraClient;

                    final Bundle data = new Bundle();
                    data.putString("action", "CAMG|CHANGE_CAMERA_SETTINGS|REQ");
                    data.putString("requestId", requestId);
                    data.putInt("flash", intValue);

                    cameraClient.send(data);
                }
                if (nv != null) {
                    int intValue = nv.intValue();

                    CameraServiceClient cameraClient = session.cameraClient;

                    final Bundle data = new Bundle();
                    data.putString("action", "CAMG|CHANGE_CAMERA_SETTINGS|REQ");
                    data.putString("requestId", requestId);
                    data.putInt("nightvision", intValue);

                    cameraClient.send(data);
                }
                if (resolution != null) {
                    CameraServiceClient cameraClient = session.cameraClient;
                    cameraClient.setResolution(requestId, resolution);
                }
                // The acknowledgement is sent right after the requests are issued, with error
                // false in every case.
                PeerSession2 peerChannel = p.rpcChannel;
                if (peerChannel != null && peerChannel.isChannelOpen()) {
                    String callId = (String) call.callId;
                    JSONObject recv = new JSONObject();
                    try {
                        recv.put("error", false);
                    } catch (JSONException ex) {
                    }
                    p.rpcChannel.sendMessage(callId, "camerasettings-set", recv);
                }
            }
            break;
            case 6: {
                p.getClass();
                ResultCallback3 callback = new ResultCallback3(p, call, 6);
                // Replies at once with TRUE and the session's stored primary result; the next case
                // does the same with the secondary result.
                callback.accept(Boolean.TRUE, p.session.primaryResult);
            }
            break;
            case 7: {
                p.getClass();
                ResultCallback3 callback = new ResultCallback3(p, call, 5);
                callback.accept(Boolean.TRUE, p.session.secondaryResult);
            }
            break;
            case 8: {
                p.getClass();

                JSONObject payload = (JSONObject) call.payload;

                Uri uri = Uri.parse(payload.optString("uri"));

                ResultCallback3 callback = new ResultCallback3(p, call, 7);

                CameraSession2 session = p.eventListener;

                CallSession callSession = session.callSession;

                // The task is created before the folder check but is registered only if the stream
                // opens.
                ScheduledTask2 task = new ScheduledTask2(session, uri);

                Integer serial = null;

                InputStream inputStream = null;
                boolean opened;
                try {
                    // A URI outside the user folder is reported the same way as a missing file, so
                    // both end in a FALSE reply and no registered task.
                    if (!isInUsrDir(callSession.context, p.jsonEncoder, uri)) {
                        throw new FileNotFoundException(uri.toString());
                    }
                    ContentResolver cr = callSession.context.getContentResolver();
                    inputStream = cr.openInputStream(uri);
                    opened = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    opened = false;
                }

                // serial stays null unless the stream opened and reading started, and that decides
                // between the FALSE and TRUE replies below.
                if (opened) {
                    DownloadReader task1 = new DownloadReader(inputStream);
                    task.callback = task1;
                    task.scheduledTime = 0L;
                    task.token = new Object();
                    HandlerThread handlerThread = task1.handlerThread;
                    // The reader's thread must be started before getLooper, which returns null for
                    // a thread that is not running.
                    handlerThread.start();
                    task1.handler = Handlers.create(handlerThread.getLooper());

                    // Registering in pendingTasks before reading starts lets a download-cancel
                    // call find this task by its serial.
                    session.pendingTasks.add(task);

                    // Read in 1024-byte chunks, results delivered on the session executor
                    task.callback.readChunks(1024, new ChunkListener(task), callSession.executor);
                    serial = task.serial;
                }
                if (serial == null) {
                    callback.accept(Boolean.FALSE, null);
                } else {
                    // The serial sent back is the id that a later cancel request must supply.
                    callback.accept(Boolean.TRUE, serial);
                }
            }
            break;
            case 9: {
                p.getClass();
                JSONObject payload = (JSONObject) call.payload;
                final int actionId = payload.optInt("");

                boolean result = false;

                CameraSession2 session = p.eventListener;

                // Only the first task with a matching serial is cancelled, and this loop does not
                // remove it from the list.
                Iterator<ScheduledTask2> iterator = session.pendingTasks.iterator();
                while (iterator.hasNext()) {
                    ScheduledTask2 task = iterator.next();
                    if (actionId != task.serial) {
                        continue;
                    }
                    // Cancel task
                    task.cancel();
                    result = true;

                    break;
                }

                PeerSession2 peerChannel = p.rpcChannel;
                if (peerChannel != null && peerChannel.isChannelOpen()) {
                    String callId = (String) call.callId;
                    JSONObject recv = new JSONObject();
                    try {
                        // error is true when no pending task carried the requested serial, for
                        // example an id that was never issued.
                        recv.put("error", !result);
                    } catch (JSONException ex) {
                    }
                    p.rpcChannel.sendMessage(callId, "download-cancel", recv);
                }
            }
            break;
            case 10: {
                p.getClass();

                JSONObject payload = (JSONObject) call.payload;

                long startPos = payload.optLong("");

                ArrayList tags = null;

                // tags stays null when the key is absent or not an array. Otherwise every element
                // is read as a string, in order.
                if (payload.has("tags")) {
                    JSONArray tagsInput = payload.optJSONArray("tags");
                    if (tagsInput != null) {
                        tags = new ArrayList(tagsInput.length());
                        for (int i = 0; i < tagsInput.length(); i++) {
                            String tag = tagsInput.optString(i);
                            tags.add(tag);
                        }
                    }
                }

                ResultCallback3 callback = new ResultCallback3(p, call, 3);
                CallSession session = p.session;

                RecordingsQueryCallback consumer = new RecordingsQueryCallback(p, callback);

                // Runs asynchronously on the session executor; the outcome reaches the caller
                // through RecordingsQueryCallback, which holds the result callback.
                session.recordings.query(startPos, 5, tags, consumer, session.executor);
            }
            break;
            case 11: {
                p.getClass();

                JSONObject reply = new JSONObject();

                String callId = (String) call.callId;
                // Answers with an empty JSON object that has no error flag.
                p.rpcChannel.sendMessage(callId, "cameracapabilities-get", reply);
            }
            break;
            case 12: {
                p.getClass();
                JSONObject payload = (JSONObject) call.payload;
                boolean enable = payload.optBoolean("enable");
                ResultCallback3 callback = new ResultCallback3(p, call, 0);
                CallSession session = p.session;
                // Result codes are: TRUE with -1 on success; FALSE with 0 for StateException;
                // FALSE with 1 on API 31 or later when RecorderFactory.isRecoverable accepts the
                // exception; and FALSE with -1 for any other failure.
                try {
                    if (enable) {
                        smsf.setEnabled(session.context, true, false);
                    } else {
                        smsf.setEnabled(session.context, false, false);
                    }
                    callback.accept(Boolean.TRUE, -1);
                } catch (Exception e) {
                    if (e instanceof StateException) {
                        callback.accept(Boolean.FALSE, 0);
                    } else {
                        // The SDK level is checked first, so isRecoverable is consulted only on
                        // API 31 or later.
                        if (Build.VERSION.SDK_INT >= 31 && RecorderFactory.isRecoverable(
                                e)) {
                            callback.accept(Boolean.FALSE, 1);
                        } else {
                            callback.accept(Boolean.FALSE, -1);
                        }
                    }
                }
            }
            break;
            case 13: {
                p.getClass();

                // Each field keeps the default of a new MotionSensorSettings unless the payload
                // has the matching key.
                MotionSensorSettings settings = new MotionSensorSettings();

                JSONObject payload = (JSONObject) call.payload;

                if (payload.has("autostart")) {
                    settings.autostart = payload.optBoolean("autostart");
                }
                if (payload.has("pauseWhileNearby")) {
                    settings.pauseWhileNearby = payload.optBoolean("pauseWhileNearby");
                }
                if (payload.has("sirenState")) {
                    settings.sirenState = payload.optBoolean("sirenState");
                }
                if (payload.has("localStorageMaximumSize")) {
                    settings.localStorageMaximumSize = payload.optLong("localStorageMaximumSize");
                }
                if (payload.has("cloudStorageMaximumSize")) {
                    settings.cloudStorageMaximumSize = payload.optLong("cloudStorageMaximumSize");
                }
                if (payload.has("drawMotionState")) {
                    settings.drawMotionState = payload.optBoolean("drawMotionState");
                }

                // A frame rate is taken only when both numerator and denominator are present. With
                // recordingFpsNum 30 alone, the default rate stays.
                if (payload.has("recordingFpsNum") && payload.has("recordingFpsDenom")) {
                    Integer num = payload.optInt("recordingFpsNum");
                    Integer denom = payload.optInt("recordingFpsDenom");
                    settings.recordingFps = new Pair(num, denom);
                }

                if (payload.has("recordingDurationBeforeMotionNs")) {
                    settings.recordingDurationBeforeMotionNs = payload.optLong("recordingDurationBeforeMotionNs");
                }

                if (payload.has("recordingDurationAfterMotionNs")) {
                    settings.recordingDurationAfterMotionNs = payload.optLong("recordingDurationAfterMotionNs");
                }

                if (payload.has("recordingQuality")) {
                    settings.recordingQuality = payload.optInt("recordingQuality");
                }

                if (payload.has("analysisFpsNum") && payload.has("analysisFpsDenom")) {
                    Integer num = payload.optInt("analysisFpsNum");
                    Integer denom = payload.optInt("analysisFpsDenom");
                    settings.analysisFps = new Pair(num, denom);
                }

                if (payload.has("analysisFrameAreaChangedMinimumSizePpb")) {
                    settings.analysisFrameAreaChangedMinimumSizePpb = payload.optLong("analysisFrameAreaChangedMinimumSizePpb");
                }

                if (payload.has("analysisFrameChangedNeededCount")) {
                    settings.analysisFrameChangedNeededCount = payload.optInt("analysisFrameChangedNeededCount");
                }

                if (payload.has("analysisFrameChangedNeededTimeIntervalNs")) {
                    settings.analysisFrameChangedNeededTimeIntervalNs = payload.optLong("analysisFrameChangedNeededTimeIntervalNs");
                }

                CallSession session = p.session;
                // Applied to the motion sensor named by the event listener's sensorId, then
                // acknowledged with error false unconditionally.
                session.motionSensor.apply(p.eventListener.sensorId, settings);

                String callId = (String) call.callId;
                JSONObject recv = new JSONObject();
                try {
                    recv.put("error", false);
                } catch (JSONException ex) {
                }
                p.rpcChannel.sendMessage(callId, "motionsensor-settings-set", recv);
            }
            break;
            case 14: {
                p.getClass();

                JSONObject payload = (JSONObject) call.payload;
                boolean enable = payload.optBoolean("enable");
                ResultCallback3 callback = new ResultCallback3(p, call, 4);
                CallSession session = p.session;
                try {
                    if (enable) {
                        DownloadService.setEnabled(session.context, true, false);
                    } else {
                        DownloadService.setEnabled(session.context, false, false);
                    }
                    callback.accept(Boolean.TRUE, -1);
                } catch (Exception e) {
                    if (e instanceof StateException) {
                        callback.accept(Boolean.FALSE, 0);
                    } else {
                        if (Build.VERSION.SDK_INT >= 31 && RecorderFactory.isRecoverable(
                                e)) {
                            callback.accept(Boolean.FALSE, 1);
                        } else {
                            callback.accept(Boolean.FALSE, -1);
                        }
                    }
                }
            }
            break;
            case 15: {
                p.getClass();

                // Follows the same partial-update pattern, but keys land in differently named
                // fields: localStorageMaximumSize in remainingSpace, cloudStorageMaximumSize in
                // totalSpace, the rate pair in consumers, and recordingDurationNs in fps.
                RecorderSettings settings = new RecorderSettings(7,
                        false);

                JSONObject payload = (JSONObject) call.payload;

                if (payload.has("autostart")) {
                    boolean autostart = payload.optBoolean("autostart");
                    settings.autostart = autostart;
                }
                if (payload.has("localStorageMaximumSize")) {
                    settings.remainingSpace = payload.optLong("localStorageMaximumSize");
                }
                if (payload.has("cloudStorageMaximumSize")) {
                    settings.totalSpace = payload.optLong("cloudStorageMaximumSize");
                }

                if (payload.has("recordingFpsNum") && payload.has("recordingFpsDenom")) {
                    Integer num = payload.optInt("recordingFpsNum");
                    Integer denom = payload.optInt("recordingFpsDenom");
                    settings.consumers = new Pair(num, denom);
                }

                if (payload.has("recordingDurationNs")) {
                    settings.fps = payload.optLong("recordingDurationNs");
                }

                if (payload.has("recordingQuality")) {
                    settings.recordingQuality = payload.optInt("recordingQuality");
                }

                CallSession session = p.session;
                session.permaRecorder.apply(p.eventListener.recorderId, settings);

                String callId = (String) call.callId;
                JSONObject recv = new JSONObject();
                try {
                    recv.put("error", false);
                } catch (JSONException ex) {
                }
                p.rpcChannel.sendMessage(callId, "permarecorder-settings-set", recv);
            }
            break;
            case 16: {
                p.getClass();

                JSONObject payload = (JSONObject) call.payload;
                boolean enable = payload.optBoolean("enable");

                CameraSession2 session = p.eventListener;
                MediaStreamTrack audioTrack = p.localAudioTrack;

                VideoSource videoSource = p.videoSource;
                MediaStreamTrack videoTrack = p.localVideoTrack;

                // Enabling turns on video before audio and tells the session last; disabling tells
                // the session first, then stops video and then audio.
                if (enable) {
                    // Enable camera video
                    videoTrack.setEnabled(true);
                    videoSource.getCapturerObserver().onCapturerStarted(true);

                    audioTrack.setEnabled(true);
                    p.enableAudio();

                    session.setAudioEnabled(true);
                } else {
                    // Disable camera video

                    session.setAudioEnabled(false);
                    videoSource.getCapturerObserver().onCapturerStopped();
                    videoTrack.setEnabled(false);

                    audioTrack.setEnabled(false);
                    p.disableAudio();
                }
                PeerSession2 peerChannel = p.rpcChannel;
                if (peerChannel != null && peerChannel.isChannelOpen()) {
                    String callId = (String) call.callId;
                    JSONObject recv = new JSONObject();
                    try {
                        recv.put("error", false);
                    } catch (JSONException ex) {
                    }
                    p.rpcChannel.sendMessage(callId, "camera-stream-enable", recv);
                }
            }
            break;
            case 17: {
                RemoteRpcChannel target = this.plugin;
                TaggedHolder fs = target.jsonEncoder;

                ((ObjectWrapper) fs.first).ensureJsonLoaded();

                Uri dirUri = fs.buildUsrDirUri();

                ArrayList subDirs = new ArrayList();
                boolean namesValid = true;

                JSONObject payload = (JSONObject) call.payload;
                JSONArray arr = payload.optJSONArray("subDirs");
                if (arr != null) {
                    // Every name is collected even after a bad one, and namesValid records whether
                    // any entry failed.
                    for (int i = 0; i < arr.length(); i++) {
                        String o = arr.optString(i);
                        if (!isPathSegment(o)) {
                            namesValid = false;
                        }
                        subDirs.add(o);
                    }
                }

                String filename = payload.optString("displayName");

                ResultCallback3 resultCallback = new ResultCallback3(target,
                        call, 2);

                // Any bad folder or display name rejects the call with FALSE before a file
                // reference exists; subDirs ["a", ".."] fails this way.
                if (!namesValid || !isPathSegment(filename)) {
                    resultCallback.accept(Boolean.FALSE, null);
                    break;
                }

                // The file reference is the user folder, then the subDirs in order, then the
                // display name.
                UriFileRef file = new UriFileRef(dirUri, subDirs, filename);
                CallSession session = target.session;
                WifiDirectService context = session.context;
                TaggedHolder task = new TaggedHolder(context, 25, file);

                RemoveListenerAction result = new RemoveListenerAction(target,
                        file, resultCallback);

                // The scheduled task's outcome goes to RemoveListenerAction, which holds the file
                // and the result callback, on the session executor.
                session.scheduler.schedule(task, result, session.executor);
            }
            break;
            case 18: {
                p.getClass();

                JSONObject payload = (JSONObject) call.payload;

                long filePos = payload.optLong("");

                ArrayList excludedIds = new ArrayList();

                JSONArray excludedIdsArray = payload.optJSONArray("idExcluded");
                if (excludedIdsArray != null) {
                    for (int i = 0; i < excludedIdsArray.length(); i++) {
                        // Entries that are not integers become -1 in the exclusion list instead of
                        // being dropped.
                        Integer excluded = excludedIdsArray.optInt(i, -1);
                        excludedIds.add(excluded);
                    }
                }

                ResultCallback3 callback = new ResultCallback3(p, call, 1);

                QueuedTask task = new QueuedTask(p,
                        p.eventListener, callback, filePos, excludedIds);

                // Runs the listing immediately only when a recording task exists and filePos lies
                // in 0 to Long.MAX_VALUE - 1. A negative position or Long.MAX_VALUE first opens
                // the recordings folder, and RetryResultCallback is handed the task.
                if (p.eventListener.recordingTask != null && filePos >= 0 && filePos != Long.MAX_VALUE) {
                    task.run();
                } else {
                    CallSession session = p.session;
                    WifiDirectService context = session.context;

                    ApiInfo apiInfo = session.apiInfo;
                    AppSettings preferences = (AppSettings) apiInfo.preferences;
                    ObjectWrapper preferenceReader = new ObjectWrapper(10, preferences);
                    Uri.Builder builder = new Uri.Builder().scheme("externalfilesdir");
                    String packageName = ((Context) apiInfo.context).getPackageName();
                    Locale locale = Locale.ENGLISH;
                    // Stored user directory, or the default public storage location
                    Uri usrDirUri = Uri.parse(preferenceReader.getString("app_usr_dir_uri",
                            builder.authority(packageName + ".publicstorage").appendPath("usrdir").build()
                            .toString()));

                    TabSession request = new TabSession(context, usrDirUri);
                    // Points the request at the "recordings" subfolder of that directory.
                    request.extra = Collections.singletonList("recordings");

                    TaskExecutor executor = session.executor;
                    session.scheduler.open(request, new RetryResultCallback(p, callback, task), executor);
                }
            }
            break;
            case 19: {
                p.getClass();
                JSONObject payload = (JSONObject) call.payload;
                JSONArray dirArr = payload.optJSONArray("subDirs");
                ArrayList subDirs = new ArrayList();
                boolean namesValid = true;
                if (dirArr != null) {
                    for (int i = 0; i < dirArr.length(); i++) {
                        String o = dirArr.optString(i);
                        if (!isPathSegment(o)) {
                            namesValid = false;
                        }
                        subDirs.add(o);
                    }
                }

                String filename = payload.optString("displayName");
                // A missing width or height reads as 0, giving a 0x0 thumbnail size.
                int width = payload.optInt("width");
                int height = payload.optInt("height");

                if (!namesValid || !isPathSegment(filename)) {
                    // Invalid names are answered with null through the same callback code that the
                    // success path uses.
                    new ScreenEventCallback(p, call, 3).accept(null);
                    break;
                }

                TaggedHolder fs = p.jsonEncoder;
                ((ObjectWrapper) fs.first).ensureJsonLoaded();

                Uri dirUri = fs.buildUsrDirUri();
                UriFileRef file = new UriFileRef(dirUri, subDirs, filename);
                Size thumbnailSize = new Size(width, height);

                ScreenEventCallback resultCallback = new ScreenEventCallback(
                        p, call, 3);

                CallSession session = p.session;
                MultiHolder task = new MultiHolder(session.context, file, thumbnailSize, 20);

                ListResultCallback runner = new ListResultCallback(p,
                        resultCallback);

                TaskExecutor executor = session.executor;
                session.scheduler.start(task, runner, executor);
            }
            break;
            case 20: {
                p.getClass();
                JSONObject fileInput = (JSONObject) call.payload;

                final Uri tempFileUri = Uri.parse(fileInput.optString("uri"));

                ScreenEventCallback resultCallback = new ScreenEventCallback(
                        p, call, 5);
                final ConsumerBridge callbackRunner = new ConsumerBridge(
                        p, resultCallback);

                CameraSession2 session = p.eventListener;
                // Only URIs inside the user folder are loaded; any other URI gets an immediate
                // null reply.
                if (!isInUsrDir(session.callSession.context, p.jsonEncoder, tempFileUri)) {
                    resultCallback.accept(null);
                    break;
                }

                MediaControllerWrapper mediaController = session.mediaController;

                TaskExecutor executor = session.callSession.executor;
                mediaController.load(new ObjectWrapper(15, tempFileUri, null, false), callbackRunner, executor);
            }
            break;
            case 21: {
                p.getClass();

                ScreenEventCallback resultCallback = new ScreenEventCallback(
                        p, call, 6);
                final CallbackTask callbackRunner = new CallbackTask(p,
                        resultCallback);

                // Nothing is answered here; the reply is left to CallbackTask, which wraps the
                // result callback.
                p.eventListener.addCallback(callbackRunner);
            }
            break;
            case 22: {
                p.getClass();

                ScreenEventCallback resultCallback = new ScreenEventCallback(
                        p, call, 1);
                final ListenerCallback callbackRunner = new ListenerCallback(
                        p, resultCallback, 0);

                CameraSession2 session = p.eventListener;
                // Stops recording. The default branch is its counterpart that starts recording,
                // and each passes its own ListenerCallback mode.
                session.mediaController.setRecording(false, callbackRunner, session.callSession.executor);
            }
            break;
            // Reached for operation 23 or any value outside 0 to 22.
            default: {
                p.getClass();

                ScreenEventCallback resultCallback = new ScreenEventCallback(
                        p, call, 2);
                final ListenerCallback callbackRunner = new ListenerCallback(
                        p, resultCallback, 1);

                CameraSession2 session = p.eventListener;
                session.mediaController.setRecording(true, callbackRunner, session.callSession.executor);
            }
            break;
        }
    }
}
