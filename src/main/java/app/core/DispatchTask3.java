/*
 * A single Runnable that carries many small, unrelated jobs, selected by caseId, with target and
 * payload cast to whatever types that case expects. A caller builds an instance with the right
 * pair of objects and hands it to an executor or handler. run() switches to the chosen branch, and
 * the larger branches call private helpers. The task keeps no state of its own: all reads and
 * writes go to the target object, often under that object's lock. Case 2 fans its payload out as
 * new case-3 tasks, one per listener entry. Case 28 and every caseId not listed fall through to
 * the preview-frame branch.
 */
package app.core;

import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import enstone.camg.app.R;

import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.function.Consumer;

import org.webrtc.SurfaceEglRenderer2;
import org.webrtc.VideoFrame;

/**
 * If target or payload does not match the case's expected types, run() fails with
 * ClassCastException.
 */
public final class DispatchTask3 implements Runnable {

    public final int caseId;
    public final Object target;
    public final Object payload;

    public DispatchTask3(Object target, int caseId, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                Event2 lock = (Event2) target;
                lock.getClass();
                ((EventListener2) payload).onEvent(lock);
                break;
            }
            case 1: {
                Runnable task = (Runnable) payload;
                // finish() runs from the finally block, so the wrapper is finished even when
                // task.run() throws. The return inside the try still passes through finally.
                ScopedTask wrapper = (ScopedTask) target;
                wrapper.getClass();
                try {
                    task.run();
                    return;
                } finally {
                    wrapper.finish();
                }
            }
            case 2: {
                EventSource source = (EventSource) target;
                // Each listener entry gets its own case-3 task on its own executor. The entry
                // itself becomes the new task's target, and the same byte array is shared by all
                // of them.
                for (Map.Entry proxyEntry : (Set<Map.Entry>) source.owner.listeners.entrySet()) {
                    ((Executor) proxyEntry.getValue()).execute(new DispatchTask3(proxyEntry, 3, (byte[]) payload));
                }
                break;
            }
            case 3: {
                Map.Entry proxyEntry = (Map.Entry) target;
                RequestKey key = (RequestKey) proxyEntry.getKey();
                MotionController controller = key.controller;
                TaggedHolder settings = (TaggedHolder) controller.host.settings;
                ((ObjectWrapper) settings.target).ensureLoaded();
                // Frames are acted on only when the pause-when-nearby setting is on.
                // ensureLoaded() runs first so the read sees loaded values.
                if (((ObjectWrapper) settings.target).getBoolean("motion_sensor_pause_when_nearby", false)) {
                    Instant now = Instant.now();
                    Instant lastTrigger = controller.lastTriggerTime;
                    // This is a 30-second throttle. With no earlier trigger, the check passes at
                    // once. A trigger 29 s ago gives 29 < 30, so the payload is skipped.
                    if (lastTrigger == null || Duration.between(lastTrigger, now).getSeconds() >= 30L) {
                        byte[] config = (byte[]) payload;
                        LegacyBoxHeader packet;
                        // Any payload that is not exactly 16 bytes is treated as the pair (0, 0).
                        if (config.length != 16) {
                            packet = new LegacyBoxHeader(0L, 0L);
                        } else {
                            // Bytes 0–7 and bytes 8–15 are folded big-endian into two longs. For
                            // example, bytes 00 00 00 00 00 00 01 02 give high = 0x0102 = 258. The
                            // & 0xFF stops sign extension of negative bytes.
                            long high = 0L;
                            for (int i = 0; i < 8; i++) {
                                high = (high << 8) | (config[i] & 0xFF);
                            }
                            long low = 0L;
                            for (int i = 8; i < 16; i++) {
                                low = (low << 8) | (config[i] & 0xFF);
                            }
                            packet = new LegacyBoxHeader(high, low);
                        }
                        // The controller is scheduled and its throttle time updated only when the
                        // decoded value equals this key's id. Otherwise lastTriggerTime stays as
                        // it was.
                        if (packet.durationMs == key.id) {
                            controller.scheduler.schedule(120000, 56, false);
                            controller.lastTriggerTime = now;
                        }
                    }
                }
                break;
            }
            case 4: {
                FocusUtils focusUtils = (FocusUtils) target;
                TrackerState tracker = focusUtils.tracker;
                TrackedItem item = (TrackedItem) payload;
                ((HashSet) tracker.set).remove(item);
                ((ArrayMap) tracker.map).remove(item);
                break;
            }
            case 5: {
                FocusUtils focusUtils = (FocusUtils) target;
                long elapsed = focusUtils.elapsedTime();
                FocusTask oneTimeWork = new FocusTask(focusUtils, elapsed);
                CaptureSessions.dispatch(true, FutureAdapters.getFuture(oneTimeWork), (FutureCompleter) payload, Executors2.getExecutor());
                break;
            }
            case 6: {
                ObjectHolder holder = (ObjectHolder) target;
                holder.getClass();
                HashSet toRemove = new HashSet();
                HashSet callbacks = holder.pending;
                // Matches are collected first and removed after the loop, because removing from a
                // HashSet while iterating it would throw ConcurrentModificationException.
                for (CaptureCallback callback : (HashSet<CaptureCallback>) callbacks) {
                    if (callback.matches((TotalCaptureResult) payload)) {
                        toRemove.add(callback);
                    }
                }
                if (!toRemove.isEmpty()) {
                    callbacks.removeAll(toRemove);
                }
                break;
            }
            case 7: {
                Surface surface = (Surface) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                // The Surface is released before the SurfaceTexture it was built from.
                surface.release();
                surfaceTexture.release();
                break;
            }
            case 8: {
                UseCaseTracker tracker = (UseCaseTracker) target;
                TaggedHolder2 currentCamera = tracker.primary;
                FutureCompleter completer = (FutureCompleter) payload;
                // With no primary camera, the completer gets FALSE. Otherwise it gets whatever the
                // registry lookup returns for that camera's key.
                if (currentCamera == null) {
                    completer.complete(Boolean.FALSE);
                } else {
                    completer.complete(tracker.registry.lookup(UseCaseTracker.keyOf(currentCamera)));
                }
                break;
            }
            case 9: {
                UseCaseTracker tracker = (UseCaseTracker) target;
                tracker.getClass();
                String useCaseId = (String) payload;
                tracker.log("Use case " + useCaseId + " INACTIVE");
                LinkedHashMap registry = tracker.registry.entries;
                // The entry is marked inactive but stays registered while pinned. An unknown ID
                // changes nothing, yet refresh() still runs.
                if (registry.containsKey(useCaseId)) {
                    UseCaseEntry useCase = (UseCaseEntry) registry.get(useCaseId);
                    useCase.active = false;
                    if (!useCase.pinned) {
                        registry.remove(useCaseId);
                    }
                }
                tracker.refresh();
                break;
            }
            case 10: {
                UseCaseRecord event = (UseCaseRecord) payload;
                ((SurfaceErrorListener) target).onSurfaceError(event);
                break;
            }
            case 11: {
                WorkSpecStore motionSensorSettings = (WorkSpecStore) target;
                String appName = (String) payload;
                // The holder is read and used under the store's lock, so it cannot be swapped
                // between the null check and the call. A null holder means the report is dropped.
                synchronized (motionSensorSettings.lock) {
                    TypedHolder monitor = (TypedHolder) motionSensorSettings.holder;
                    if (monitor != null) {
                        monitor.reportCameraUsage(appName);
                    }
                }
                break;
            }
            case 12:
                renderFrame();
                break;
            case 13: {
                WorkController workManager = (WorkController) target;
                String workSpecId = ((UUID) payload).toString();
                // This check runs before the cancel, so a null string fails here rather than
                // inside WorkCanceller.
                Preconditions5.checkExpressionValue(workSpecId, "id.toString()");
                WorkCanceller.cancel(workManager, workSpecId);
                break;
            }
            case 14: {
                WorkDatabase db = (WorkDatabase) target;
                androidx.work.impl.model.WorkSpecDao workSpecDao = db.workSpecDao();
                workSpecDao.getClass();
                // One bind argument holds the tag. The query returns IDs of work specs carrying
                // that tag whose state is not one of the listed values.
                QueryStatement sql = QueryStatement.create(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                sql.bindString(1, "offline_ping_sender_work");
                // The DAO queries db itself.
                WorkDatabase_Impl workSpecDatabase = (WorkDatabase_Impl) db;
                // The query must not run on the main thread. This task is expected to run on a
                // background executor.
                workSpecDatabase.assertNotMainThread();
                Cursor cursor = workSpecDatabase.query(sql, null);
                ArrayList<String> workSpecIds;
                // All IDs are copied out, and the cursor and statement are released in finally,
                // before any cancel runs. No cancel happens while the cursor is still open, and a
                // failed read still frees both.
                try {
                    workSpecIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        workSpecIds.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    sql.release();
                }
                for (String workSpecId : workSpecIds) {
                    WorkCanceller.cancel((WorkController) payload, workSpecId);
                }
                break;
            }
            case 15:
                provideValue();
                break;
            case 16:
                addToPending();
                break;
            case 17: {
                List listeners = (List) target;
                // Every listener gets the same token, in list order.
                for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                    ((SettingsListener) it.next()).onSettingsChanged(((CameraServiceClient) payload).token);
                }
                break;
            }
            case 18:
                ((CrashReporter) target).setBoolean((String) payload, Boolean.FALSE);
                break;
            case 19: {
                TagUpdater tagUpdater = (TagUpdater) target;
                CrashReporter crashReporter = tagUpdater.reporter;
                Thread thread = Thread.currentThread();
                crashReporter.getClass();
                long timestamp = System.currentTimeMillis();
                SessionState currentSession = (SessionState) crashReporter.session;
                // A write is made when there is no session object or its closed flag is false. A
                // closed session drops the error.
                if (currentSession == null || !currentSession.closed.get()) {
                    // Milliseconds are turned into whole seconds by integer division: 1,700,999 ms
                    // gives 1,700 s.
                    long timestampSeconds = timestamp / 1000;
                    String sessionId = crashReporter.currentSessionId();
                    // With no current session ID, nothing is written.
                    if (sessionId != null) {
                        NonFatalWriter builder = (NonFatalWriter) crashReporter.builder;
                        builder.getClass();
                        Log.isLoggable("FirebaseCrashlytics", 2);
                        builder.writeNonFatal(
                                (Throwable) payload,
                                thread,
                                sessionId,
                                "error",
                                timestampSeconds,
                                false
                        );
                    }
                }
                break;
            }
            case 20:
                updateTag();
                break;
            case 21: {
                ThreadConfig config = (ThreadConfig) target;
                // The priority and optional StrictMode policy apply to the thread running this
                // task. The wrapped runnable then runs on that same thread, so it sees both
                // settings.
                android.os.Process.setThreadPriority(config.priority);
                if (config.policy != null) {
                    StrictMode.setThreadPolicy(config.policy);
                }
                ((Runnable) payload).run();
                break;
            }
            case 22: {
                CameraSurfaces cameraSurfaces = (CameraSurfaces) target;
                CameraSession session = cameraSurfaces.session;
                SurfaceRequest request = (SurfaceRequest) payload;
                SurfaceRequestListener listener = new SurfaceRequestListener(cameraSurfaces, 1, request);
                // The listener is built before provide() so the request can call back into
                // cameraSurfaces. The surface is recorded per request for later lookup.
                Surface surface = request.provide(session, listener);
                cameraSurfaces.bridge.setSurface(surface);
                cameraSurfaces.surfaceMap.put(request, surface);
                break;
            }
            case 23: {
                CameraSurfaces cameraSurfaces2 = (CameraSurfaces) target;
                cameraSurfaces2.frameCount++;
                SurfaceBridge surfaceBridge = cameraSurfaces2.bridge;
                // The flag is set and the thread is checked before any GL-backed object is created
                // from the bridge's texture ID.
                ThreadChecks.setFlag((AtomicBoolean) surfaceBridge.flag, true);
                ThreadChecks.checkThread((Thread) surfaceBridge.thread);
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(surfaceBridge.textureId);
                SurfaceInfo surfaceInfo = (SurfaceInfo) payload;
                Size size = surfaceInfo.size;
                // The buffer size is set from the requested size before the Surface is built, so
                // producers render at that size.
                surfaceTexture2.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                ResponseDispatcher resultListener = new ResponseDispatcher(cameraSurfaces2, 5, surfaceInfo);
                CameraSession session2 = cameraSurfaces2.session;
                surfaceInfo.bind(session2, resultListener);
                Surface finalSurface = surface2;
                SurfaceTexture finalSurfaceTexture = surfaceTexture2;
                SurfaceFrameListener frameListener = new SurfaceFrameListener(cameraSurfaces2, surfaceInfo, finalSurfaceTexture, finalSurface);
                surfaceInfo.attach(
                        surface2,
                        session2,
                        frameListener
                );
                // Frame-available callbacks go to cameraSurfaces on its own handler, which is set
                // up only after the surface is attached.
                surfaceTexture2.setOnFrameAvailableListener(cameraSurfaces2, cameraSurfaces2.handler);
                break;
            }
            case 24: {
                Callable callable = (Callable) target;
                CompletionHolder completableFutureWrapper = (CompletionHolder) ((TaggedWrapper) payload).target;
                // Only Exception is caught. An Error thrown by call() escapes run() and leaves the
                // holder incomplete.
                try {
                    Object result = callable.call();
                    completableFutureWrapper.complete(result);
                } catch (Exception e) {
                    completableFutureWrapper.completeExceptionally(e);
                }
                break;
            }
            case 25:
                cancelRequest();
                break;
            case 26:
                ((BooleanConsumer) target).accept((Boolean) payload);
                break;
            case 27:
                ((BooleanConsumer) target).accept((Boolean) payload);
                break;
            case 28:
                ((Consumer) target).accept((ResolutionPicker) payload);
                break;
            default: {
                // This branch handles one preview VideoFrame. It rotates and mirrors the frame,
                // updates the FPS counter, passes the frame to the recorder and the sink, then
                // center-crops and scales it for the on-screen renderer. frame is always released
                // at the end, and the transformed frame only when a camera was selected.
                MultiAdapter multiAdapter = (MultiAdapter) target;
                multiAdapter.getClass();
                String REQUEST_KEY_DEVICE_PREVIEW = DevicePreviewFragment.REQUEST_FULLSCREEN_KEY;
                DevicePreviewFragment devicePreviewFragment = (DevicePreviewFragment) multiAdapter.target;
                CameraFormat cameracharacteristics = devicePreviewFragment.getSelectedCamera();
                VideoFrame frame = (VideoFrame) payload;
                if (cameracharacteristics != null) {
                    int rotationDegree = cameracharacteristics.rotation;
                    VideoFrame videoFrame = FrameTransforms.transform(frame, cameracharacteristics.mirrored, rotationDegree);
                    if (devicePreviewFragment.fpsStartMs == 0L) {
                        devicePreviewFragment.fpsStartMs = SystemClock.elapsedRealtime();
                    }
                    devicePreviewFragment.frameCounter++;
                    // FPS is frames divided by elapsed milliseconds, times 1000. For example, 45
                    // frames over 1,500 ms gives 30.0. The counter and start time are then reset,
                    // so each reading covers about one second or more.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - devicePreviewFragment.fpsStartMs;
                    if (elapsedRealtime >= 1000L) {
                        float fps = (float) devicePreviewFragment.frameCounter / elapsedRealtime * 1000.0F;
                        devicePreviewFragment.frameCounter = 0;
                        devicePreviewFragment.fpsStartMs = SystemClock.elapsedRealtime();
                        View view = devicePreviewFragment.getView();
                        if (view != null) {
                            ((TextView) view.findViewById(R.id.device_preview_fragment_fps_textview)).setText(String.format(Locale.ENGLISH, "", fps));
                        }
                    }
                    CameraFormat cameracharacteristics2 = devicePreviewFragment.getSelectedCamera();
                    if (cameracharacteristics2 != null) {
                        int rotation = cameracharacteristics2.rotation;
                        boolean mirror = cameracharacteristics2.mirrored;
                        // Recorder and sink each get a new VideoFrame that shares the transformed
                        // buffer but carries their own rotation.
                        if (devicePreviewFragment.recording && devicePreviewFragment.recorder != null) {
                            devicePreviewFragment.recorder.deliver(new VideoFrame(videoFrame.getBuffer(), devicePreviewFragment.recordingRotation, videoFrame.getTimestampNs()));
                        }
                        if (devicePreviewFragment.sink != null) {
                            devicePreviewFragment.sink.push(new VideoFrame(videoFrame.getBuffer(), devicePreviewFragment.sinkRotation, videoFrame.getTimestampNs()));
                        }
                        ActionBarHost activity = devicePreviewFragment.getHostActivity();
                        if (activity != null && devicePreviewFragment.surfaceRenderer != null
                                && devicePreviewFragment.surfaceView != null
                                && devicePreviewFragment.frameLayout != null) {
                            // The renderer's rotation combines the camera rotation with the
                            // display rotation. Mirrored: 270 and 90 give (360+270+90)%360 = 0.
                            // Not mirrored: (360+270−90)%360 = 180.
                            int displayRotation = AppUtils.getDisplayRotation(activity);
                            int deviceRotation;
                            if (mirror) {
                                deviceRotation = (360 + rotation + displayRotation) % 360;
                            } else {
                                deviceRotation = (360 + rotation - displayRotation) % 360;
                            }
                            VideoFrame.Buffer newBuffer = null;
                            VideoFrame newFrame = new VideoFrame(videoFrame.getBuffer(), deviceRotation, videoFrame.getTimestampNs());
                            // In mode 1 the frame is center-cropped to fill the layout. Width and
                            // height swap when the rotation is 90 or 270. Example: a 1280×720
                            // buffer with a 1080×1080 layout gives ratio ≈ 1.78 and outputRatio
                            // 1.0. cropWidth becomes 1280×(1.0/1.78) ≈ 720 and cropX = 280. The
                            // crop is then scaled to 1080×1080.
                            if (devicePreviewFragment.aspectRatio == 1) {
                                ViewGroup.LayoutParams surfaceSize2 = devicePreviewFragment.surfaceView.getLayoutParams();
                                int frameSurfaceWidth;
                                int frameSurfaceHeight;
                                if (deviceRotation % 180 == 0) {
                                    frameSurfaceWidth = devicePreviewFragment.frameLayout.getWidth();
                                } else {
                                    frameSurfaceWidth = devicePreviewFragment.frameLayout.getHeight();
                                }
                                if (deviceRotation % 180 == 0) {
                                    frameSurfaceHeight = devicePreviewFragment.frameLayout.getHeight();
                                } else {
                                    frameSurfaceHeight = devicePreviewFragment.frameLayout.getWidth();
                                }
                                float ratio = (float) newFrame.getBuffer().getWidth() / (float) newFrame.getBuffer().getHeight();
                                float outputRatio = (float) frameSurfaceWidth / (float) frameSurfaceHeight;
                                int cropWidth = newFrame.getBuffer().getWidth();
                                int cropHeight = newFrame.getBuffer().getHeight();
                                if (outputRatio > ratio) {
                                    cropHeight = (int) (cropHeight * (ratio / outputRatio));
                                } else {
                                    cropWidth = (int) (cropWidth * (outputRatio / ratio));
                                }
                                int cropX = (newFrame.getBuffer().getWidth() - cropWidth) / 2;
                                int cropY = (newFrame.getBuffer().getHeight() - cropHeight) / 2;
                                newBuffer = newFrame.getBuffer().cropAndScale(cropX, cropY, cropWidth, cropHeight, frameSurfaceWidth, frameSurfaceHeight);
                                // The layout params are set to −1 (MATCH_PARENT) only when they
                                // differ, which avoids a relayout on every frame.
                                if (-1 != surfaceSize2.height || -1 != surfaceSize2.width) {
                                    surfaceSize2.height = -1;
                                    surfaceSize2.width = -1;
                                    devicePreviewFragment.surfaceView.setLayoutParams(surfaceSize2);
                                }
                            } else if (devicePreviewFragment.aspectRatio == 0) {
                                ViewGroup.LayoutParams surfaceSize2 = devicePreviewFragment.surfaceView.getLayoutParams();
                                int frameSurfaceWidth;
                                int frameSurfaceHeight;
                                if (deviceRotation % 180 == 0) {
                                    frameSurfaceWidth = devicePreviewFragment.frameLayout.getWidth();
                                } else {
                                    frameSurfaceWidth = devicePreviewFragment.frameLayout.getHeight();
                                }
                                if (deviceRotation % 180 == 0) {
                                    frameSurfaceHeight = devicePreviewFragment.frameLayout.getHeight();
                                } else {
                                    frameSurfaceHeight = devicePreviewFragment.frameLayout.getWidth();
                                }
                                float scaleWidth = (float) frameSurfaceWidth / newFrame.getBuffer().getWidth();
                                float scaleHeight = (float) frameSurfaceHeight / newFrame.getBuffer().getHeight();
                                boolean heightFirst = scaleHeight < scaleWidth;
                                if (heightFirst) {
                                    frameSurfaceWidth = (int) (scaleHeight * newFrame.getBuffer().getWidth());
                                }
                                if (!heightFirst) {
                                    frameSurfaceHeight = (int) (scaleWidth * newFrame.getBuffer().getHeight());
                                }
                                float ratio = (float) newFrame.getBuffer().getWidth() / (float) newFrame.getBuffer().getHeight();
                                float outputRatio = (float) frameSurfaceWidth / (float) frameSurfaceHeight;
                                int cropWidth = newFrame.getBuffer().getWidth();
                                int cropHeight = newFrame.getBuffer().getHeight();
                                if (outputRatio > ratio) {
                                    cropHeight = (int) (cropHeight * (ratio / outputRatio));
                                } else {
                                    cropWidth = (int) (cropWidth * (outputRatio / ratio));
                                }
                                int cropX = (newFrame.getBuffer().getWidth() - cropWidth) / 2;
                                int cropY = (newFrame.getBuffer().getHeight() - cropHeight) / 2;
                                newBuffer = newFrame.getBuffer().cropAndScale(cropX, cropY, cropWidth, cropHeight, frameSurfaceWidth, frameSurfaceHeight);
                                // The fitted size is swapped back to view orientation for 90/270
                                // rotations before it is compared with the view's current size.
                                int targetHeight = deviceRotation % 180 == 0 ? frameSurfaceHeight : frameSurfaceWidth;
                                int targetWidth = deviceRotation % 180 == 0 ? frameSurfaceWidth : frameSurfaceHeight;
                                if (targetHeight != surfaceSize2.height || targetWidth != surfaceSize2.width) {
                                    surfaceSize2.height = targetHeight;
                                    surfaceSize2.width = targetWidth;
                                    devicePreviewFragment.surfaceView.setLayoutParams(surfaceSize2);
                                }
                            }
                            if (newBuffer != null) {
                                VideoFrame newVideoFrame = new VideoFrame(newBuffer, deviceRotation, videoFrame.getTimestampNs());
                                devicePreviewFragment.surfaceRenderer.onFrame(newVideoFrame);
                                // The cropped buffer is released right after the renderer gets it.
                                // The renderer must retain it if it needs the buffer longer.
                                newBuffer.release();
                            }
                        }
                    }
                    videoFrame.release();
                }
                frame.release();
                break;
            }
        }
    }

    /**
     * The request is forwarded under the monitor's lock. With no listener set, it is dropped.
     */
    private void cancelRequest() {
        NetworkStateMonitor2 monitor = (NetworkStateMonitor2) target;
        DeviceInfo request = (DeviceInfo) payload;
        synchronized (monitor.lock) {
            TaggedWrapper listener = monitor.listener;
            if (listener != null) {
                listener.updateRequests(request);
            }
        }
    }

    private void addToPending() {
        PendingQueue pendingQueue = (PendingQueue) target;
        LogRecord2 record2 = (LogRecord2) payload;
        // Until ready is set, records queue in pending. After that, each record's value is added
        // straight to ready. The queue's own monitor keeps the null check and the add together.
        synchronized (pendingQueue) {
            if (pendingQueue.ready == null) {
                pendingQueue.pending.add(record2);
            } else {
                pendingQueue.ready.add(record2.get());
            }
        }
    }

    private void provideValue() {
        ValueProvider valueProvider = (ValueProvider) target;
        LogRecord2 logRecord2 = (LogRecord2) payload;
        // A second call throws because value is no longer UNSET. This check reads value before the
        // lock is taken.
        if (valueProvider.value != ValueProvider.UNSET) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        LogListener logListener;
        // The listener is taken and cleared, and the value stored, under the lock. The listener is
        // then called outside the lock.
        synchronized (valueProvider) {
            logListener = valueProvider.listener;
            valueProvider.listener = null;
            valueProvider.value = logRecord2;
        }
        logListener.onLogRecord(logRecord2);
    }

    private void renderFrame() {
        ActionTarget actionTarget = (ActionTarget) ((FieldWriter) target).target;
        VideoFrame videoFrame = (VideoFrame) payload;
        // All renderers get the same frame under the lock, so the map cannot change during the
        // loop. The frame is released once, after every renderer has seen it.
        synchronized (actionTarget.lock) {
            for (Map.Entry renderer : (Set<Map.Entry>) (Set) actionTarget.renderers.entrySet()) {
                ((SurfaceEglRenderer2) renderer.getValue()).onFrame(videoFrame);
            }
        }
        videoFrame.release();
    }

    private void updateTag() {
        TagUpdater tagUpdater = (TagUpdater) target;
        String reference = (String) payload;
        TagHolder holder = tagUpdater.reporter.owner;
        holder.getClass();
        // The value is truncated to 1024 characters before comparison. An unchanged value (or null
        // matching null) returns early, with no update posted.
        String truncatedValue = AttributeMap.truncate(1024, reference);
        synchronized (holder.tagRef) {
            String currentValue = (String) ((AtomicMarkableReference) holder.tagRef).getReference();
            if (truncatedValue != null ? truncatedValue.equals(currentValue) : currentValue == null) {
                return;
            }
            ((AtomicMarkableReference) holder.tagRef).set(truncatedValue, true);
        }
        ((TaskExecutor) ((ViewModelProviderFactory) holder.target).executor)
                .post(new TagUpdate(6, holder));
    }
}
