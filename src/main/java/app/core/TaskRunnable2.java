/*
 * Runs one deferred job chosen by the integer taskType, casting owner, firstArg and secondArg to
 * whatever types that job expects. Many branches follow one pattern: under a lock on a map owned
 * by owner, remove the callback keyed by firstArg and hand it the result in secondArg, so each
 * pending callback fires at most once per key. Other branches do larger work in place: opening a
 * download stream, building a MediaRecorder pipeline for a new recording, gathering WebRTC
 * statistics, and binding the camera for QR scanning. The four-argument constructor serves every
 * branch, and three convenience constructors fix taskType to 3, 5 and 21. The instance holds only
 * its four final fields, so the caller must pair each taskType with arguments of the matching
 * types.
 */
package app.core;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Size;
import android.view.Surface;

import enstone.camg.app.R;

import java.util.Objects;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;
import org.webrtc.SurfaceEglRenderer2;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

// Deferred task whose work is selected by taskType; owner and the two arguments depend on the task.
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case, and any other value
     * reaches the default listener-registry branch.
     */
    public final int taskType;
    /**
     * The object whose state the chosen branch reads or changes. It is cast in run() to the type
     * that branch needs, so a wrong type surfaces as a ClassCastException when the task runs, not
     * when it is built.
     */
    public final Object owner;
    /**
     * In the callback-map branches, firstArg is the key removed from the map and secondArg is the
     * result handed to the removed callback. Other branches use the pair as an executor, a
     * context, a future, a buffer or a request.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * General constructor used by every task type. It does no checking, so the caller must pass a
     * taskType whose branch casts owner, firstArg and secondArg to the types actually supplied.
     */
    public TaskRunnable2(Object owner, Object firstArg, Object secondArg, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // Every case ends in a return or a thrown exception, so control never falls from one case
        // into the next.
        switch (this.taskType) {
            case 0:
                // Case 0 delivers one log record to the observer registered under taskId in the
                // client's btCallbacks map.
                AsyncLogsClient logsClient = (AsyncLogsClient) this.owner;
                Object taskId = this.firstArg;
                LogRecord record = (LogRecord) this.secondArg;
                ObserverEntry entry;
                // The removal happens inside the lock, so two tasks carrying the same taskId
                // cannot both obtain the entry. The second finds null and returns without doing
                // anything.
                synchronized ((HashMap) logsClient.btCallbacks) {
                    entry = (ObserverEntry) ((HashMap) logsClient.btCallbacks).remove(taskId);
                }
                if (entry != null) {
                    // An entry index of 0 routes the record to an events fragment's list. Any
                    // other index forwards it to every camera session of a call session.
                    switch (entry.index) {
                        case 0:
                            // A null record delivers nothing, yet the entry has already been
                            // removed, so that observer will not be called again for this id.
                            if (record != null) {
                                EventsFragment fragment = (EventsFragment) ((TaskOwner) entry.observer).target;
                                // The record is skipped when its tag is not among the fragment's
                                // known tags or when an equal record is already in the list. This
                                // keeps repeated deliveries from showing duplicate rows.
                                if (fragment.knownTags.contains(record.tag) && !fragment.records.contains(record)) {
                                    // Keep the records ordered by time
                                    int insertIndex = 0;
                                    // The scan stops at the first record whose time is strictly
                                    // later than the new one. For example, existing times 100, 200
                                    // and 300 with a new record at 200 give insertIndex 2, which
                                    // places it after the equal time.
                                    int i = 0;
                                    while (true) {
                                        if (i >= fragment.records.size()) {
                                            break;
                                        } else if (fragment.records.get(i).timeMillis > record.timeMillis) {
                                            insertIndex = i;
                                            break;
                                        } else {
                                            i++;
                                        }
                                    }
                                    // The adapter is told about exactly one inserted item at the
                                    // same index, so the visible list stays in step with the
                                    // records list without a full refresh.
                                    fragment.records.add(insertIndex, record);
                                    fragment.listAdapter.notifier.notifyItemRangeInserted(insertIndex, 1);
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            if (record != null) {
                                // Each camera session of the call session is visited, and the
                                // record is sent over that session's peer channel.
                                Iterator it = ((CallSession) ((TaskOwner) entry.observer).target).cameraSessions.iterator();
                                while (it.hasNext()) {
                                    RemoteRpcChannel rpcChannel = ((CameraSession2) it.next()).channel;
                                    PeerSession2 peerSession = rpcChannel.rpcChannel;
                                    // Sessions with no peer session, or with a channel that is not
                                    // open, are skipped, so a record is sent only to sessions that
                                    // can take it right now.
                                    if (peerSession != null && peerSession.isChannelOpen()) {
                                        JSONObject event = new JSONObject();
                                        // The JSON keys differ from the field names: message is
                                        // sent as text, timeMillis as timestampMs and details as
                                        // extra. An exception while filling the object is ignored,
                                        // and whatever fields were already added are still sent.
                                        try {
                                            event.put("id", record.id);
                                            event.put("level", record.level);
                                            event.put("text", record.message);
                                            event.put("timestampMs", record.timeMillis);
                                            event.put("tag", record.tag);
                                            event.put("extra", record.details);
                                        } catch (Exception unused) {
                                        }
                                        // rpcChannel.rpcChannel is the same peer session checked
                                        // as open just above. The record goes out as a "newevent"
                                        // notification.
                                        rpcChannel.rpcChannel.sendNotification("newevent", event);
                                    }
                                }
                                return;
                            }
                            return;
                    }
                } else {
                    return;
                }
            case 1:
                // Case 1 hands a list of records to the one-shot list callback registered under
                // the id in fileCallbacks. The list is passed unchanged, whether it is null, empty
                // or full.
                AsyncLogsClient logsClient2 = (AsyncLogsClient) this.owner;
                Object taskId2 = this.firstArg;
                ArrayList records = (ArrayList) this.secondArg;
                ListCallback callback;
                // The map is locked only for the removal. The callback itself runs outside the
                // lock, so it can register new callbacks without blocking on this map.
                synchronized ((HashMap) logsClient2.fileCallbacks) {
                    callback = (ListCallback) ((HashMap) logsClient2.fileCallbacks).remove(taskId2);
                }
                if (callback != null) {
                    callback.accept(records);
                    return;
                }
                return;
            case 2:
                // Case 2 reports the result of saving a captured photo to the UI that started the
                // capture. The callback is found by id in the mixer's pendingPhotos map.
                AudioMixer audioMixer = (AudioMixer) this.owner;
                Object taskId3 = this.firstArg;
                SaveResult result = (SaveResult) this.secondArg;
                PhotoCallback photoCallback;
                // The removal under the pendingPhotos lock makes the callback one-shot. A repeated
                // result for the same id is dropped.
                synchronized (audioMixer.pendingPhotos) {
                    photoCallback = (PhotoCallback) audioMixer.pendingPhotos.remove(taskId3);
                }
                if (photoCallback != null) {
                    // Kind 0 belongs to the device preview fragment, reached through a
                    // FullscreenToggleClickListener. Every other kind belongs to the remote device
                    // video fragment, reached through a LiveHolder.
                    switch (photoCallback.kind) {
                        case 0:
                            // A null result leaves the capture flag and the button untouched, even
                            // though the callback has already been removed.
                            if (result != null) {
                                FullscreenToggleClickListener listener = (FullscreenToggleClickListener) photoCallback.holder;
                                // The capturing flag is cleared and the button is re-enabled and
                                // tinted white before the context check. The button is therefore
                                // restored even when the fragment no longer has a context, and
                                // only the toast and the log entry are skipped.
                                listener.fragment.capturing = false;
                                Context context = listener.fragment.getContextSafe();
                                listener.button.setEnabled(true);
                                listener.button.setColorFilter(ColorUtils.getColor(photoCallback.context, android.R.color.white));
                                if (context != null) {
                                    DevicePreviewFragment fragment2 = listener.fragment;
                                    // On success the saved path is shown in a toast and logged
                                    // with a LogRecord built with 0. On failure the error code is
                                    // shown and logged with 20. Both records carry the tag
                                    // "capture" and are written on the fragment's uiExecutor.
                                    if (result.success) {
                                        String savedPath = result.path;
                                        AppUtils.showToast(context, context.getString(R.string.device_preview_fragment_photo_saved_to, savedPath));
                                        String message = context.getString(R.string.events_photo_saved_to, savedPath);
                                        fragment2.eventLogger.record(new LogRecord(0, message, "capture"), null, fragment2.uiExecutor);
                                        return;
                                    } else {
                                        int errorCode = result.errorCode;
                                        AppUtils.showToast(context, context.getString(R.string.device_preview_fragment_could_not_save_photo, Integer.valueOf(errorCode)));
                                        String message2 = context.getString(R.string.events_could_not_save_photo, Integer.valueOf(errorCode));
                                        fragment2.eventLogger.record(new LogRecord(20, message2, "capture"), null, fragment2.uiExecutor);
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        default:
                            if (result != null) {
                                LiveHolder liveHolder = (LiveHolder) photoCallback.holder;
                                // The remote variant mirrors case 0 but clears flashEnabled rather
                                // than a capture flag, and it reads the context with getContext()
                                // rather than getContextSafe().
                                liveHolder.fragment.flashEnabled = false;
                                Context context2 = liveHolder.fragment.getContext();
                                liveHolder.button.setEnabled(true);
                                liveHolder.button.setColorFilter(ColorUtils.getColor(photoCallback.context, android.R.color.white));
                                if (context2 != null) {
                                    RemoteDeviceVideoFragment fragment3 = liveHolder.fragment;
                                    if (result.success) {
                                        String savedPath2 = result.path;
                                        AppUtils.showToast(context2, context2.getString(R.string.remote_device_video_live_fragment_photo_saved_to, savedPath2));
                                        String message3 = context2.getString(R.string.events_photo_saved_to, savedPath2);
                                        // Remote-fragment results are logged through the
                                        // fragment's streamer and posted to its looperHandler, not
                                        // a UI executor.
                                        fragment3.streamer.record(new LogRecord(0, message3, "capture"), null, fragment3.looperHandler);
                                        return;
                                    } else {
                                        int errorCode2 = result.errorCode;
                                        AppUtils.showToast(context2, context2.getString(R.string.remote_device_video_live_fragment_could_not_save_photo, Integer.valueOf(errorCode2)));
                                        String message4 = context2.getString(R.string.events_could_not_save_photo, Integer.valueOf(errorCode2));
                                        fragment3.streamer.record(new LogRecord(20, message4, "capture"), null, fragment3.looperHandler);
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                    }
                } else {
                    return;
                }
            case 3:
                // Case 3 schedules a release on the mixer's worker. The first argument is the
                // value carried into the ReleaseTask, and the executor travels with it.
                final AudioMixer audioMixer2 = (AudioMixer) this.owner;
                final Object latch = this.firstArg;
                final TaskExecutor executor = (TaskExecutor) this.secondArg;
                // The release task is queued on the mixer's queue before the worker is signalled. The
                // value passed in as the key travels in the task.
                final ReleaseTask task = new ReleaseTask(audioMixer2, executor, latch, 1);
                // The task is added to the queue before signal.release() is called, so a worker
                // woken by the signal can already find the task waiting.
                audioMixer2.queueHolder.tasks.add(new ReleaseWrapper(task));
                audioMixer2.signal.release();
                return;
            case 4:
                // Case 4 applies a speaker state to the call session registered under the id in
                // pendingStates, then drops one active use of the session's recorder.
                AudioMixer audioMixer3 = (AudioMixer) this.owner;
                Object taskId4 = this.firstArg;
                SpeakerState speakerState = (SpeakerState) this.secondArg;
                SpeakerCallback speakerCallback;
                synchronized (audioMixer3.pendingStates) {
                    speakerCallback = (SpeakerCallback) audioMixer3.pendingStates.remove(taskId4);
                }
                if (speakerCallback != null) {
                    CallSession callSession = speakerCallback.state;
                    // A null state leaves speakerEnabled as it was, but the count below is still
                    // decremented.
                    if (speakerState != null) {
                        callSession.speakerEnabled = speakerState.enabled;
                    }
                    // activeCount works as a reference count that never goes below zero. Only the
                    // step from 1 to 0 releases the recorder and mutes the microphone. For
                    // example, a count of 2 becomes 1 and nothing is released, while a count of 1
                    // becomes 0 and the recorder is released and the microphone muted.
                    int i2 = callSession.activeCount;
                    if (i2 > 0) {
                        int i3 = i2 - 1;
                        callSession.activeCount = i3;
                        if (i3 == 0) {
                            callSession.recorder.release();
                            callSession.controller.audioDevice.setMicrophoneMute(true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Case 5 forwards only the numeric response code and the list to the dispatcher.
                ResponseStatus messageResponse = (ResponseStatus) this.firstArg;
                ((EventDispatcher2) this.owner).dispatch(messageResponse.responseCode, (List) this.secondArg);
                return;
            case 6:
                // Case 6 handles a query result. Code 0 scans the returned records, and any other
                // code is logged and reported as no match.
                int i4 = ((ResponseStatus) this.firstArg).responseCode;
                ResponseDispatcher callbackList2 = (ResponseDispatcher) this.owner;
                wQ billingClientImpl = (wQ) callbackList2.target;
                billingClientImpl.getClass();
                if (i4 == 0) {
                    ArrayList entries = (ArrayList) this.secondArg;
                    entries.toString();
                    // The first PurchaseRecord whose token equals the string held in isTablet is
                    // passed to e(), and the scan stops there. If nothing matches, including an
                    // empty list, e(null) is called instead.
                    Iterator it2 = entries.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            billingClientImpl.e(null);
                            return;
                        }
                        PurchaseRecord record2 = (PurchaseRecord) it2.next();
                        if (record2.token.equals((String) callbackList2.isTablet)) {
                            billingClientImpl.e(record2);
                            return;
                        }
                    }
                } else {
                    Locale locale = Locale.ENGLISH;
                    // A failed query builds a text from the code, wraps it in an
                    // IllegalAccessError and passes it to CameraLogger under the tag "pda", then
                    // calls e(null).
                    CameraLogger.log("pda", new IllegalAccessError(AppUtils2.format(i4, "code=(", ")")));
                    billingClientImpl.e(null);
                    return;
                }
            case 7:
                // Case 7 completes a worker: it reads the worker's Boolean outcome from the
                // future, then notifies the listeners while holding processor.k.
                EQ processor = (EQ) this.owner;
                ResultFuture future = (ResultFuture) this.firstArg;
                SessionKey worker = (SessionKey) this.secondArg;
                processor.getClass();
                // success starts as true and stays true when get() is interrupted or the future
                // failed. For example, a future that completed with an ExecutionException is
                // reported to the listeners as true.
                boolean success = true;
                try {
                    success = ((Boolean) future.value.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused2) {
                }
                synchronized (processor.k) {
                    SessionInfo sessionInfo = SessionInfoFactory.create(worker.id);
                    String workerId = sessionInfo.id;
                    // The identity comparison calls b() only when d() still returns this very
                    // worker object for the id, so a different worker stored under the same id is
                    // left in place.
                    if (worker == processor.d(workerId)) {
                        processor.b(workerId);
                    }
                    Logger3.getInstance().getClass();
                    // Each StateListener2 in processor.j is called while the lock is still held,
                    // so the listeners run one at a time with respect to other code that takes
                    // processor.k.
                    Iterator it3 = ((ArrayList) processor.j).iterator();
                    while (it3.hasNext()) {
                        ((StateListener2) it3.next()).onStateChanged(sessionInfo, success);
                    }
                }
                return;
            case 8:
                // Case 8 begins writing a download to the destination uri. It records the target,
                // honours a cancellation, opens the output stream and asks the remote session to
                // start sending.
                DriveFileStore driveFileStore = (DriveFileStore) this.owner;
                Object taskId5 = this.firstArg;
                TabSession tabSession = (TabSession) this.secondArg;
                DownloadTask task2;
                synchronized ((HashMap) driveFileStore.downloadTasks) {
                    task2 = (DownloadTask) ((HashMap) driveFileStore.downloadTasks).remove(taskId5);
                }
                if (task2 == null) {
                    return;
                }
                // The session's payload is kept as the file reference and its holder as the
                // destination uri, and both are set before any status check, so even a cancelled
                // download keeps them.
                UriFileRef fileRef = (UriFileRef) tabSession.payload;
                DownloadState downloadState = task2.state;
                downloadState.fileRef = fileRef;
                downloadState.uri = (Uri) tabSession.holder;
                // A cancelled download completes with code 0 right after the file reference and uri are
                // recorded, without opening any stream.
                if (downloadState.status == DownloadState.STATUS_CANCELLED) {
                    downloadState.complete(0);
                    return;
                }
                // A session whose busy flag is false completes the download with code 1 without
                // opening a stream.
                if (!tabSession.busy) {
                    downloadState.complete(1);
                    return;
                }
                // The status is set to writing before start() runs, so the check that follows sees
                // whatever start() changed.
                downloadState.status = DownloadState.STATUS_WRITING;
                downloadState.start();
                RtcManager manager = downloadState.manager;
                // Work continues only if the download is still writing once start() returns.
                if (downloadState.status != DownloadState.STATUS_WRITING) {
                    return;
                }
                try {
                    // Both a null stream and a FileNotFoundException complete the download with
                    // code 1.
                    OutputStream outputStream = manager.application.getContentResolver().openOutputStream(downloadState.uri);
                    if (outputStream == null) {
                        downloadState.complete(1);
                        return;
                    }
                    // The output stream is wrapped with a HandlerThread named "OutputStreamAsync"
                    // and an empty pending map, and the wrapper is stored on the state. The thread
                    // is only constructed here.
                    AsyncStream asyncStream = new AsyncStream();
                    asyncStream.stream = outputStream;
                    asyncStream.thread = new HandlerThread("OutputStreamAsync");
                    asyncStream.pending = new HashMap();
                    downloadState.asyncStream = asyncStream;
                    // The uri sent to the remote side is contentUri, which is separate from the
                    // destination uri the stream was opened on.
                    Uri uri = downloadState.contentUri;
                    DownloadCallback downloadCallback = new DownloadCallback(0, downloadState);
                    // When the manager is not connected, the callback receives FALSE right away
                    // and no request is sent. The stream stays on the state.
                    if (!manager.isConnected()) {
                        downloadCallback.accept(Boolean.FALSE, null);
                        return;
                    }
                    DeviceSession session = manager.session;
                    session.getClass();
                    JSONObject json = new JSONObject();
                    try {
                        // A JSONException is ignored, which would leave the request without a
                        // "uri" field.
                        json.put("uri", uri.toString());
                    } catch (JSONException unused3) {
                    }
                    // The request is named "download-start", and the timeout argument is 5000.
                    // Both consumers wrap the same DownloadCallback, with different tags (14 and
                    // 8), so replies and failures on either path reach that one callback.
                    session.socket.sendRequest("download-start", json, new Consumer2(14, downloadCallback), new Consumer3(8, downloadCallback), 5000);
                    return;
                } catch (FileNotFoundException unused4) {
                    downloadState.complete(1);
                    return;
                }
            case 9:
                // Case 9 hands a duration reader to the one-shot callback registered under the id
                // in recordingCallbacks.
                DriveFileStore fileStore = (DriveFileStore) this.owner;
                Object taskId6 = this.firstArg;
                Mp4DurationReader reader = (Mp4DurationReader) this.secondArg;
                DurationCallback durationCallback;
                synchronized ((HashMap) fileStore.recordingCallbacks) {
                    durationCallback = (DurationCallback) ((HashMap) fileStore.recordingCallbacks).remove(taskId6);
                }
                if (durationCallback != null) {
                    durationCallback.onResult(reader);
                    return;
                }
                return;
            case 10:
                // Case 10 passes a BooleanPair to the start callback registered under the id. The
                // entry is removed, so a late repeat for the same id is ignored.
                DriveFileStore driveFileStore2 = (DriveFileStore) this.owner;
                Object taskId7 = this.firstArg;
                BooleanPair booleanPair = (BooleanPair) this.secondArg;
                StartCallback startCallback;
                synchronized ((HashMap) driveFileStore2.startCallbacks) {
                    startCallback = (StartCallback) ((HashMap) driveFileStore2.startCallbacks).remove(taskId7);
                }
                if (startCallback != null) {
                    startCallback.onResult(booleanPair);
                    return;
                }
                return;
            case 11:
                // Case 11 finishes a rename step of a download, found by id in recordingTasks.
                DriveFileStore driveFileStore3 = (DriveFileStore) this.owner;
                Object taskId8 = this.firstArg;
                RenameResult renameResult = (RenameResult) this.secondArg;
                RenameTask renameTask;
                synchronized ((HashMap) driveFileStore3.recordingTasks) {
                    renameTask = (RenameTask) ((HashMap) driveFileStore3.recordingTasks).remove(taskId8);
                }
                if (renameTask != null) {
                    // Unlike the null checks in cases 0 and 2, the result is read directly, so a
                    // non-null RenameResult must be supplied whenever a task is pending under that
                    // id.
                    boolean renamed = renameResult.success;
                    DownloadState downloadState2 = renameTask.state;
                    // A successful rename stores the new name and path and restarts the state
                    // machine with STATUS_DONE. A failed rename restores the original file reference
                    // and completes with code 4.
                    if (renamed) {
                        downloadState2.newName = renameResult.target.name;
                        downloadState2.newPath = renameResult.displayPath;
                        downloadState2.status = DownloadState.STATUS_DONE;
                        downloadState2.start();
                        return;
                    }
                    // Restoring originalRef before complete(4) makes the completion report the
                    // reference the file had before the rename attempt.
                    downloadState2.fileRef = renameTask.originalRef;
                    downloadState2.complete(4);
                    return;
                }
                return;
            case 12:
                // Case 12 passes an ActionResult to the action callback registered under the id,
                // once.
                DriveFileStore driveFileStore4 = (DriveFileStore) this.owner;
                Object taskId9 = this.firstArg;
                ActionResult actionResult = (ActionResult) this.secondArg;
                ActionCallback actionCallback;
                synchronized ((HashMap) driveFileStore4.actionCallbacks) {
                    actionCallback = (ActionCallback) ((HashMap) driveFileStore4.actionCallbacks).remove(taskId9);
                }
                if (actionCallback != null) {
                    actionCallback.onResult(actionResult);
                    return;
                }
                return;
            case 13:
                // Case 13 hands a batch list, null or not, to the consumer registered under the id
                // in listConsumers.
                DriveFileStore driveFileStore5 = (DriveFileStore) this.owner;
                Object taskId10 = this.firstArg;
                ArrayList batchResult = (ArrayList) this.secondArg;
                BatchCallback batchCallback;
                synchronized ((HashMap) driveFileStore5.listConsumers) {
                    batchCallback = (BatchCallback) ((HashMap) driveFileStore5.listConsumers).remove(taskId10);
                }
                if (batchCallback != null) {
                    batchCallback.accept(batchResult);
                    return;
                }
                return;
            case 14:
                // Case 14 passes an InfoHandler to the callback registered under the id in
                // timingCallbacks.
                DriveFileStore driveFileStore6 = (DriveFileStore) this.owner;
                Object taskId11 = this.firstArg;
                InfoHandler infoHandler = (InfoHandler) this.secondArg;
                InfoCallback infoCallback;
                synchronized ((HashMap) driveFileStore6.timingCallbacks) {
                    infoCallback = (InfoCallback) ((HashMap) driveFileStore6.timingCallbacks).remove(taskId11);
                }
                if (infoCallback != null) {
                    infoCallback.onResult(infoHandler);
                    return;
                }
                return;
            case 15:
                // Case 15 runs once the camera provider future is ready. It binds a preview and a
                // QR analysis use case to the login fragment's lifecycle.
                QrCodeLoginFragment loginFragment = (QrCodeLoginFragment) this.owner;
                FutureChain cameraFuture = (FutureChain) this.firstArg;
                Context scanContext = (Context) this.secondArg;
                String loggingAcceptedTag = QrCodeLoginFragment.LOGGING_ACCEPTED_TAG;
                // Any earlier provider is unbound and the field cleared before the attachment
                // check, so a detached fragment ends up holding no provider and no bound use
                // cases.
                CameraProvider cameraProvider = loginFragment.scanController;
                if (cameraProvider != null) {
                    cameraProvider.unbindAll();
                }
                loginFragment.scanController = null;
                if (!loginFragment.isAttached()) {
                    return;
                }
                try {
                    // get() waits for the provider. On InterruptedException or ExecutionException
                    // the stack trace is printed and the method returns with scanController still
                    // null.
                    CameraProvider provider = (CameraProvider) cameraFuture.get();
                    loginFragment.scanController = provider;
                    // Unbinding everything on the new provider first ensures the bind below starts
                    // with no other use cases attached.
                    provider.unbindAll();
                    // The preview use case draws into the fragment's PreviewView through its
                    // surface provider.
                    loginFragment.scannerOptions.setSurfaceProvider(loginFragment.previewView.getSurfaceProvider());
                    ImageAnalysis analysis = loginFragment.scannerClient;
                    // The analyzer runs on the main executor of the scan context, so the QR
                    // handler receives its results on the main thread.
                    Executor executor2 = ColorUtils.mainExecutor(scanContext);
                    TypedWrapper qrHandler = loginFragment.resultHandler;
                    synchronized (analysis.lock) {
                        analysis.analysisProcessor.setAnalyzer(executor2, new AnalyzerAdapter(qrHandler));
                        // Only when no analyzer (typedWrapper) is set yet does this make the use case active and
                        // notify its state. Installing a later handler only replaces typedWrapper.
                        if (analysis.typedWrapper == null) {
                            analysis.state = 1;
                            analysis.notifyState();
                        }
                        // typedWrapper is always replaced, but the activation above happens only
                        // on the first install, when the old value was null.
                        analysis.typedWrapper = qrHandler;
                    }
                    // Od.c is passed as the cameraSelector argument, and the null check uses that
                    // parameter name in its message.
                    Od backSelector = Od.c;
                    CameraProvider ctrl = loginFragment.scanController;
                    Preconditions5.checkNotNullParameter(backSelector, "cameraSelector");
                    // The trace section wraps the whole bind, and the finally block ends it on
                    // every path, including the two exceptions thrown below.
                    Trace.beginSection(TraceNames.traceName("CX:bindToLifecycle"));
                    try {
                        CameraDelegate delegate = ctrl.delegate;
                        int mode = 0;
                        // With no delegate, mode stays 0. A delegate without a camera factory
                        // means initialization has not finished, which raises
                        // IllegalStateException.
                        if (delegate != null) {
                            CameraInfoHolder factory = delegate.cameraFactory;
                            if (factory == null) {
                                throw new IllegalStateException("CameraX not initialized yet.");
                            }
                            mode = factory.coordinator.operatingMode;
                        }
                        // Operating mode 2 refuses a single-camera bind. Any other mode is first
                        // set to 1, then the preview and analysis use cases are bound to the
                        // fragment's lifecycle and the result kept as lifecycleCamera. For
                        // example, mode 0 leads to setOperatingMode 1 and a bind.
                        if (mode != 2) {
                            CameraProvider.setOperatingMode(ctrl, 1);
                            loginFragment.lifecycleCamera = ctrl.bindToLifecycle(loginFragment, backSelector, loginFragment.scannerOptions, loginFragment.scannerClient);
                            return;
                        }
                        throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
                    } finally {
                        Trace.endSection();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                } catch (ExecutionException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 16:
                // Case 16 writes a "logged in" event naming the login identity and the chosen
                // system type.
                QrCodeLoginFragment loginFragment2 = (QrCodeLoginFragment) this.owner;
                Context context3 = (Context) this.firstArg;
                LoginData loginData = (LoginData) this.secondArg;
                // Only the exact value "device" selects the device label. Any other systemType
                // gets the remote label.
                String systemType = loginFragment2.systemType.equals("device") ? context3.getString(R.string.login_fragment_select_system_type_device) : context3.getString(R.string.login_fragment_select_system_type_remote);
                String message5 = context3.getString(R.string.events_logged_in, (String) loginData.ident, systemType);
                // The record is tagged "app", and a FragmentCommand holding this fragment is
                // passed along with callbackExecutor as the record call's second and third
                // arguments.
                loginFragment2.cameraPreviewHelper.record(new LogRecord(0, message5, "app"), new FragmentCommand(1, loginFragment2), loginFragment2.callbackExecutor);
                return;
            case 17:
                // Case 17 removes the ResultFuture given as secondArg from the options' pending
                // collection.
                ChannelOptions channelOptions = (ChannelOptions) this.owner;
                channelOptions.getClass();
                Objects.toString((ObjectHolder) this.firstArg);
                channelOptions.pending.remove((ResultFuture) this.secondArg);
                return;
            case 18:
                ((TaggedHolder2) this.owner).fetchToken(null, (Consumer) this.firstArg, (Executor) this.secondArg);
                return;
            case 19:
                // Case 19 decides whether a data update must run before the consumer is served.
                TaggedHolder2 tokenFetcher = (TaggedHolder2) this.owner;
                TaggedHolder appUpdatePreferences = (TaggedHolder) tokenFetcher.tertiary;
                // Preferences are cleared before data_update_required is read, so the flag is read
                // after the clear. A missing flag counts as false.
                appUpdatePreferences.clearPreferences();
                boolean isUpdateRequired = ((ObjectWrapper) appUpdatePreferences.first).getBoolean("data_update_required", false);
                DelayedPostConsumer consumerCallback = (DelayedPostConsumer) this.firstArg;
                TaskExecutor executorService = (TaskExecutor) this.secondArg;
                // With no update required, the consumer is served through a DispatchRunnable on
                // the caller's executor. Otherwise a DispatchTask4 carrying the consumer and that
                // executor runs on the fetcher's own secondary executor.
                if (!isUpdateRequired) {
                    executorService.execute(new DispatchRunnable(13, consumerCallback));
                    return;
                }
                DispatchTask4 updateTask = new DispatchTask4(tokenFetcher, null, consumerCallback, executorService, 14);
                ((TaskExecutor) tokenFetcher.secondary).execute(updateTask);
                return;
            case 20:
                ((AppSettings) this.owner).executor = (TaskExecutor) this.firstArg;
                ((AppSettings) this.owner).dispatcher = (ConsumerDispatcher2) this.secondArg;
                return;
            case 21:
                PeerSession2 peerSession2 = (PeerSession2) this.owner;
                peerSession2.getClass();
                ((CallbackType) this.firstArg).run();
                peerSession2.pendingRequests.remove((String) this.secondArg);
                return;
            case 22:
                // Collects transport, candidate pair, candidate and RTP stats from the report
                RTCStatsReport report = (RTCStatsReport) this.owner;
                Executor executor3 = (Executor) this.firstArg;
                StatsHolder statsHolder = (StatsHolder) this.secondArg;
                // First pass: each "transport" entry that has members adds a SessionToken built
                // from its selected candidate pair id, which may be null.
                ArrayList transports = new ArrayList();
                Iterator<Map.Entry<String, RTCStats>> it4 = report.getStatsMap().entrySet().iterator();
                while (it4.hasNext()) {
                    RTCStats stats = it4.next().getValue();
                    Map<String, Object> statsMember = stats.getMembers();
                    if (statsMember != null && Objects.equals(stats.getType(), "transport")) {
                        String transportId = (String) statsMember.get("id");
                        String selectedPairId = (String) statsMember.get("selectedCandidatePairId");
                        transports.add(new SessionToken(selectedPairId));
                    }
                }
                ArrayList candidates = new ArrayList();
                // Second pass: each "candidate-pair" entry with members becomes a
                // CandidatePairStats holding its own id and its local and remote candidate ids.
                for (Map.Entry<String, RTCStats> pairEntry : report.getStatsMap().entrySet()) {
                    RTCStats stats2 = pairEntry.getValue();
                    Map<String, Object> pairMember = stats2.getMembers();
                    if (pairMember != null && Objects.equals(stats2.getType(), "candidate-pair")) {
                        String candidateId = stats2.getId();
                        String localCandidateId = (String) pairMember.get("localCandidateId");
                        // A missing candidate id is stored as an empty string rather than null.
                        // For example, a pair with no remoteCandidateId is recorded with "".
                        if (localCandidateId == null) {
                            localCandidateId = "";
                        }
                        String remoteCandidateId = (String) pairMember.get("remoteCandidateId");
                        String remoteCandidateId2 = remoteCandidateId != null ? remoteCandidateId : "";
                        Object availableOutgoingBitrate = pairMember.get("availableOutgoingBitrate");
                        if (availableOutgoingBitrate instanceof Float) {
                            ((Float) availableOutgoingBitrate).floatValue();
                        } else if (availableOutgoingBitrate instanceof Double) {
                            ((Double) availableOutgoingBitrate).doubleValue();
                        } else if (availableOutgoingBitrate != null) {
                            AtomicInteger counter = PeerSession2.instanceCount;
                            availableOutgoingBitrate.getClass().toString();
                        }
                        Object bytesReceived = pairMember.get("bytesReceived");
                        new BigInteger("-1");
                        if (!(bytesReceived instanceof BigInteger)) {
                            AtomicInteger counter = PeerSession2.instanceCount;
                        }
                        Object bytesSent = pairMember.get("bytesSent");
                        new BigInteger("-1");
                        if (!(bytesSent instanceof BigInteger)) {
                            AtomicInteger counter = PeerSession2.instanceCount;
                        }
                        Object nominated = pairMember.get("nominated");
                        if (nominated instanceof Boolean) {
                            ((Boolean) nominated).booleanValue();
                        } else {
                            AtomicInteger counter = PeerSession2.instanceCount;
                            if (nominated != null) {
                                nominated.getClass().toString();
                            }
                        }
                        Object priority = pairMember.get("priority");
                        new BigInteger("-1");
                        if (!(priority instanceof BigInteger)) {
                            AtomicInteger counter = PeerSession2.instanceCount;
                            if (priority != null) {
                                priority.getClass().toString();
                            }
                        }
                        candidates.add(new CandidatePairStats(candidateId, localCandidateId, remoteCandidateId2));
                    }
                }
                // Third pass: local and remote candidates go into the same endpoints list, each as
                // a CandidateStats holding id, adapter type, address, port, protocol and kind.
                ArrayList endpoints = new ArrayList();
                Iterator<Map.Entry<String, RTCStats>> it5 = report.getStatsMap().entrySet().iterator();
                while (it5.hasNext()) {
                    RTCStats stats3 = it5.next().getValue();
                    Map<String, Object> endpointMember = stats3.getMembers();
                    boolean z = Objects.equals(stats3.getType(), "local-candidate");
                    boolean isRemote = Objects.equals(stats3.getType(), "remote-candidate");
                    if (z || isRemote) {
                        String candidateId2 = stats3.getId();
                        String candidateType = (String) endpointMember.get("candidateType");
                        String adapterType = (String) endpointMember.get("networkAdapterType");
                        String address = (String) endpointMember.get("address");
                        String protocol = (String) endpointMember.get("protocol");
                        // The candidate type maps host to 1, srflx to 2, prflx to 3 and relay to
                        // 4. A missing or unrecognised type leaves -1. For example, "relay" yields
                        // a kind of 4.
                        int i5 = -1;
                        if (candidateType != null) {
                            switch (candidateType) {
                                case "host":
                                    i5 = 1;
                                    break;
                                case "prflx":
                                    i5 = 3;
                                    break;
                                case "relay":
                                    i5 = 4;
                                    break;
                                case "srflx":
                                    i5 = 2;
                                    break;
                            }
                        }
                        int candidateKind = i5;
                        Object priority3 = endpointMember.get("priority");
                        if (priority3 instanceof Integer) {
                            ((Integer) priority3).intValue();
                        } else if (priority3 instanceof Long) {
                            ((Long) priority3).intValue();
                        } else {
                            AtomicInteger counter = PeerSession2.instanceCount;
                        }
                        int port;
                        // The port is accepted as an Integer or a Long, and a Long is narrowed
                        // with intValue(). Any other type, or no value, gives -1. For example,
                        // Long 3478 becomes 3478.
                        Object portValue = endpointMember.get("port");
                        if (portValue instanceof Integer) {
                            port = ((Integer) portValue).intValue();
                        } else if (portValue instanceof Long) {
                            port = ((Long) portValue).intValue();
                        } else {
                            AtomicInteger counter = PeerSession2.instanceCount;
                            port = -1;
                        }
                        endpoints.add(new CandidateStats(candidateId2, adapterType, address, port, protocol, candidateKind));
                    }
                }
                // Fourth pass: inbound-rtp entries become InboundRtpStats, and outbound-rtp
                // entries each add an OutboundRtpStats built from the constant 15.
                ArrayList inbound = new ArrayList();
                ArrayList outbound = new ArrayList();
                Iterator<Map.Entry<String, RTCStats>> it6 = report.getStatsMap().entrySet().iterator();
                while (it6.hasNext()) {
                    RTCStats stats4 = it6.next().getValue();
                    Map<String, Object> rtpMember = stats4.getMembers();
                    if (Objects.equals(stats4.getType(), "inbound-rtp")) {
                        String id = stats4.getId();
                        double timestampUs = stats4.getTimestampUs();
                        String mediaType = (String) rtpMember.get("kind");
                        if (!"video".equals(mediaType)) {
                            boolean equals = "audio".equals(mediaType);
                        }
                        Object bytesReceived3 = rtpMember.get("bytesReceived");
                        BigInteger bigInteger4 = new BigInteger("-1");
                        BigInteger bytesReceived4 = bigInteger4;
                        // Only a BigInteger counter is kept. A missing counter, or one of another
                        // type, is stored as BigInteger -1.
                        if (bytesReceived3 instanceof BigInteger) {
                            bytesReceived4 = (BigInteger) bytesReceived3;
                        }
                        inbound.add(new InboundRtpStats(id, timestampUs, bytesReceived4));
                    }
                    if (Objects.equals(stats4.getType(), "outbound-rtp")) {
                        String rtpId = stats4.getId();
                        double timestampUs2 = stats4.getTimestampUs();
                        String kindValue = (String) rtpMember.get("kind");
                        if (!"video".equals(kindValue)) {
                            boolean equals2 = "audio".equals(kindValue);
                        }
                        Object bytesSent3 = rtpMember.get("bytesSent");
                        new BigInteger("-1");
                        boolean isBigInteger = bytesSent3 instanceof BigInteger;
                        outbound.add(new OutboundRtpStats(15));
                    }
                }
                // All five lists are handed to a StatsReportTask run on the given executor, so the
                // stats holder receives them on that executor rather than on the thread that
                // produced the report. Within each list, the order follows the iteration order of
                // getStatsMap().
                executor3.execute(new StatsReportTask(statsHolder, endpoints, candidates, inbound, outbound, transports));
                return;
            case 23:
                ((MultiHolder) this.owner).linkConsumer((SurfaceEdgeNode) this.firstArg, (Map.Entry) this.secondArg);
                return;
            case 24:
                // Case 24 answers a surface request for the SurfaceView. prepare() runs first,
                // before the released flag is checked.
                SurfaceViewState viewState = ((SurfaceViewHost) this.owner).viewState;
                viewState.prepare();
                SurfaceInfo surfaceInfo = (SurfaceInfo) this.firstArg;
                // A previously released surface consumes the request. The flag is reset, the
                // request is told no surface will come, and its completer finishes with null, so
                // the request is never stored.
                if (viewState.surfaceReleased) {
                    viewState.surfaceReleased = false;
                    surfaceInfo.willNotProvideSurface();
                    surfaceInfo.completer.complete(null);
                    return;
                }
                // The request, its callback and its size are stored, and pendingRelayout is
                // cleared, so a later layout pass works from this request.
                viewState.surfaceInfo = surfaceInfo;
                viewState.surfaceCallback = (SurfaceCallback) this.secondArg;
                Size size = surfaceInfo.size;
                viewState.size = size;
                viewState.pendingRelayout = false;
                // When isLayoutReady() is false, the SurfaceView holder is given the requested
                // width and height as a fixed size.
                if (!viewState.isLayoutReady()) {
                    Logger4.log("SurfaceViewImpl");
                    viewState.viewHost.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            case 25:
                // Case 25 starts a recording into a new pending mp4 file and reports a result
                // code. 0 means started, -1 means one is already active, -2 means the file could
                // not be created, -3 means the file could not be opened, and -4 means the recorder
                // failed.
                ConnectionManager connectionManager = (ConnectionManager) this.owner;
                ResultCallback4 resultHandler2 = (ResultCallback4) this.firstArg;
                Callback5 startRequest = (Callback5) this.secondArg;
                // Only one recording may be active at a time, so a second start is rejected with
                // -1 and the existing recording is left untouched.
                if (connectionManager.activeRecording != null) {
                    resultHandler2.accept(new RecordingResultCode(-1));
                    return;
                }
                List relativePath = startRequest.getRelativePath();
                String pathName = startRequest.fileName;
                TaggedHolder fileNamer = connectionManager.storageHolder;
                ((ObjectWrapper) fileNamer.first).ensureJsonLoaded();
                Uri dirUri = fileNamer.buildUsrDirUri();
                // With no file name given, the name is the current time in yyyy_MM_dd-HH_mm_ss
                // form, joined with "-" to a token from generateToken(6).
                if (pathName == null) {
                    Date currentDate = new Date();
                    Locale locale2 = Locale.US;
                    Locale locale3 = Locale.ENGLISH;
                    pathName = DialogUtils.joinParts(new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss", locale2).format(currentDate), "-", AppUtils.generateToken(6));
                }
                // The ".mp4" suffix goes through ensureSuffix, and the file is placed under the
                // user directory uri at the requested relative path.
                String filePathStr = AppUtils2.ensureSuffix(pathName, ".mp4");
                UriFileRef result2 = new UriFileRef(dirUri, relativePath, filePathStr);
                SystemClock.elapsedRealtime();
                TabSession pendingFile = MediaFileUtils.createPendingFile(new ViewModelProviderFactory(connectionManager.context, result2, "video/mp4", 21, false));
                SystemClock.elapsedRealtime();
                // activeRecording is claimed before the busy check, so every failure path below
                // must clear it, as each one does.
                connectionManager.activeRecording = pendingFile;
                if (!pendingFile.busy) {
                    connectionManager.activeRecording = null;
                    resultHandler2.accept(new RecordingResultCode(-2));
                    return;
                }
                Uri contentUri = (Uri) pendingFile.holder;
                ParcelFileDescriptor descriptor;
                try {
                    // The pending file is opened for writing. A FileNotFoundException becomes a
                    // null descriptor, which deletes the pending file and reports -3.
                    descriptor = connectionManager.context.getContentResolver().openFileDescriptor(contentUri, "w");
                } catch (FileNotFoundException unused5) {
                    descriptor = null;
                }
                connectionManager.descriptor = descriptor;
                if (descriptor == null) {
                    UriFileRef rollback = (UriFileRef) connectionManager.activeRecording.payload;
                    MediaFileUtils.deletePendingFile(new TaggedHolder(connectionManager.context, 25, rollback));
                    connectionManager.activeRecording = null;
                    resultHandler2.accept(new RecordingResultCode(-3));
                    return;
                }
                FileDescriptor fd = descriptor.getFileDescriptor();
                int videoWidth = startRequest.width;
                int videoHeight = startRequest.height;
                int videoBitrate = startRequest.getBitrate();
                RecordingSession recordingSession = connectionManager.recordingSession;
                PublisherSettings settings = null;
                // A recorder that already exists is left alone and produces status -5, which the
                // shared failure path turns into -4.
                if (recordingSession.mediaRecorder != null) {
                    settings = new PublisherSettings(-5, 2);
                } else {
                    SystemClock.elapsedRealtime();
                    // API level 31 and above builds the recorder through RecorderFactory with the
                    // session context, while older levels use the no-argument constructor.
                    if (Build.VERSION.SDK_INT >= 31) {
                        recordingSession.mediaRecorder = RecorderFactory.create(recordingSession.context);
                    } else {
                        recordingSession.mediaRecorder = new MediaRecorder();
                    }
                    recordingSession.mediaRecorder.setOnInfoListener(new InfoListener());
                    recordingSession.mediaRecorder.setOnErrorListener(new RecorderErrorListener());
                    recordingSession.mediaRecorder.setOrientationHint(0);
                    // MediaRecorder requires this order: video source, then output format, then
                    // size, encoder and bitrate, then output file, then prepare(). Moving a setter
                    // out of it makes MediaRecorder throw IllegalStateException. Source 2 is the
                    // surface source, which is what getSurface() below needs.
                    recordingSession.mediaRecorder.setVideoSource(2);
                    recordingSession.mediaRecorder.setOutputFormat(2);
                    recordingSession.mediaRecorder.setVideoSize(videoWidth, videoHeight);
                    // A negative maximum duration disables the recorder's time limit, so the
                    // recording stops only when it is stopped explicitly.
                    recordingSession.mediaRecorder.setMaxDuration(-1);
                    recordingSession.mediaRecorder.setVideoEncoder(2);
                    recordingSession.mediaRecorder.setVideoEncodingBitRate(videoBitrate);
                    recordingSession.mediaRecorder.setOutputFile(fd);
                    // If prepare() fails in either way, the recorder is reset, released and
                    // cleared, so the next start can create a fresh one, and the status is -3.
                    try {
                        recordingSession.mediaRecorder.prepare();
                    } catch (IOException unused7) {
                        MediaRecorder mediaRecorder2 = recordingSession.mediaRecorder;
                        if (mediaRecorder2 != null) {
                            mediaRecorder2.reset();
                            recordingSession.mediaRecorder.release();
                            recordingSession.mediaRecorder = null;
                        }
                        settings = new PublisherSettings(-3, 2);
                    } catch (IllegalStateException unused8) {
                        MediaRecorder mediaRecorder3 = recordingSession.mediaRecorder;
                        if (mediaRecorder3 != null) {
                            mediaRecorder3.reset();
                            recordingSession.mediaRecorder.release();
                            recordingSession.mediaRecorder = null;
                        }
                        settings = new PublisherSettings(-3, 2);
                    }
                    Surface videoInput = null;
                    if (settings == null) {
                        try {
                            // The input surface is requested only after a successful prepare(). A
                            // failure here tears the recorder down the same way and gives -4.
                            videoInput = recordingSession.mediaRecorder.getSurface();
                        } catch (IllegalStateException unused6) {
                            MediaRecorder mediaRecorder = recordingSession.mediaRecorder;
                            if (mediaRecorder != null) {
                                mediaRecorder.reset();
                                recordingSession.mediaRecorder.release();
                                recordingSession.mediaRecorder = null;
                            }
                            settings = new PublisherSettings(-4, 2);
                        }
                    }
                    if (settings == null) {
                        // The EGL context shares recordingSession.eglContext and uses the
                        // recordable config, so frames drawn on it can feed the recorder's input
                        // surface.
                        recordingSession.eglBase = EglBase.create(recordingSession.eglContext, EglBase.CONFIG_RECORDABLE);
                        Object obj = recordingSession.lock;
                        // The renderer is built and attached to the recorder surface under
                        // recordingSession.lock. Code that synchronizes on the same lock therefore
                        // sees either no renderer or one that is already wired to the surface.
                        synchronized (obj) {
                            SurfaceEglRenderer2 renderAdapter = new SurfaceEglRenderer2("record");
                            recordingSession.renderer = renderAdapter;
                            renderAdapter.init(recordingSession.eglBase.getEglBaseContext(), EglBase.CONFIG_RECORDABLE, new GlRectDrawer());
                            OutputSurfaceHolder surfaceHolder = new OutputSurfaceHolder();
                            surfaceHolder.surface = videoInput;
                            recordingSession.rendererHolder = surfaceHolder;
                            recordingSession.renderer.surfaceCreated(surfaceHolder);
                        }
                        // The recorder starts only after the renderer is attached to its input
                        // surface, and status 0 marks success.
                        recordingSession.mediaRecorder.start();
                        SystemClock.elapsedRealtime();
                        settings = new PublisherSettings(0, 2);
                    }
                }
                // Every non-zero status closes and clears the descriptor, deletes the pending
                // file, frees the slot and reports -4. For example, a prepare() failure (status
                // -3) reaches the caller as -4.
                if (settings.value != 0) {
                    try {
                        connectionManager.descriptor.close();
                    } catch (IOException unused9) {
                    }
                    connectionManager.descriptor = null;
                    UriFileRef rollback2 = (UriFileRef) connectionManager.activeRecording.payload;
                    MediaFileUtils.deletePendingFile(new TaggedHolder(connectionManager.context, 25, rollback2));
                    connectionManager.activeRecording = null;
                    resultHandler2.accept(new RecordingResultCode(-4));
                    return;
                }
                // On success, activeRecording and the descriptor stay set for the stop path, and
                // the caller gets 0.
                resultHandler2.accept(new RecordingResultCode(0));
                return;
            case 26:
                // Case 26 hands a ReadyEvent to the callback registered under the id in taskMap.
                // The removal makes it one-shot.
                ConnectionManager connectionManager2 = (ConnectionManager) this.owner;
                Object taskId12 = this.firstArg;
                ReadyEvent readyEvent = (ReadyEvent) this.secondArg;
                ReadyCallback readyCallback;
                synchronized (connectionManager2.taskMap) {
                    readyCallback = (ReadyCallback) connectionManager2.taskMap.remove(taskId12);
                }
                if (readyCallback != null) {
                    readyCallback.onResult(readyEvent);
                    return;
                }
                return;
            case 27:
                // Case 27 delivers the result of ending a recording to the stop callback
                // registered under the id, and only the first delivery for that id reaches it.
                ConnectionManager connectionManager3 = (ConnectionManager) this.owner;
                Object taskId13 = this.firstArg;
                RecordingResultCode endResult = (RecordingResultCode) this.secondArg;
                StopCallback stopCallback;
                synchronized (connectionManager3.stopCallbacks) {
                    stopCallback = (StopCallback) connectionManager3.stopCallbacks.remove(taskId13);
                }
                if (stopCallback != null) {
                    stopCallback.onResult(endResult);
                    return;
                }
                return;
            case 28:
                // Case 28 passes the renderer, the I420 buffer and the frame to
                // VideoFileRenderer's static method a.
                VideoFrame frame = (VideoFrame) this.secondArg;
                VideoFileRenderer fileRenderer = (VideoFileRenderer) this.owner;
                VideoFrame.I420Buffer buffer = (VideoFrame.I420Buffer) this.firstArg;
                VideoFileRenderer.a(fileRenderer, buffer, frame);
                return;
            default:
                // The default branch covers every taskType not matched above. It hands the event
                // to the listener handler registered under the id and removes it so it runs once.
                ListenerRegistry2 callbackList = (ListenerRegistry2) this.owner;
                Object taskId14 = this.firstArg;
                ListenerEvent listenerEvent = (ListenerEvent) this.secondArg;
                ListenerHandler listenerHandler;
                synchronized (callbackList.listeners) {
                    listenerHandler = (ListenerHandler) callbackList.listeners.remove(taskId14);
                }
                if (listenerHandler != null) {
                    listenerHandler.handle(listenerEvent);
                    return;
                }
                return;
        }
    }

    /**
     * Convenience constructor for case 3. Note that the key becomes firstArg and the executor
     * becomes secondArg, which is the reverse of the parameter order.
     */
    public TaskRunnable2(AudioMixer owner, TaskExecutor executor, Object key) {
        this.taskType = 3;
        this.owner = owner;
        this.secondArg = executor;
        this.firstArg = key;
    }

    /**
     * Convenience constructor for case 5. The list is cast to AbstractCollection, so a List
     * implementation that does not extend it throws ClassCastException here.
     */
    public TaskRunnable2(EventDispatcher2 owner, ResponseStatus status, List list) {
        this.taskType = 5;
        this.owner = owner;
        this.firstArg = status;
        this.secondArg = (AbstractCollection) list;
    }

    /**
     * Convenience constructor for case 21. The callback becomes firstArg and the request id
     * secondArg, so the callback runs first and the id is removed from pendingRequests afterwards.
     */
    public TaskRunnable2(PeerSession2 owner, CallbackType callback, String method, String params, String requestId) {
        this.taskType = 21;
        this.owner = owner;
        this.firstArg = callback;
        this.secondArg = requestId;
    }
}
