/*
 * Runs one action, chosen by mode, on target using payload. Each mode casts target and payload to
 * its own fixed types, so a constructor call must pair the mode with matching objects or run
 * throws ClassCastException. The modes are unrelated: result and status callbacks, camera surface
 * setup, WebRTC frame cropping, messaging and job completion, and removal of pending entries from
 * locked maps. Two constructors fix mode 27 or 28, and any mode outside 0 to 28 takes the default
 * branch.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.ViewGroup;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

import org.webrtc.EglRenderer;
import org.webrtc.EglRenderer2;
import org.webrtc.VideoFrame;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run. The value is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int mode;
    public final Object target;
    public final Object payload;

    public DispatchRunnable2(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Used only by the fit branch of mode 19. It stays 1 when the height is the limiting side
        // and becomes 0 when the width limits or both scales are equal.
        int fit = 1;
        // Only the two aspect modes of mode 19 assign this, so that mode needs aspectRatio to be 0
        // or 1 to reach the renderer.
        VideoFrame.Buffer bufferCropAndScale = null;
        switch (this.mode) {
            // The payload is cast and null-checked, but its value is not used. The callback always
            // gets a failed OperationResult with ResultDetails(false, 0).
            case 0:
                ((Boolean) this.payload).getClass();
                ResultDetails details = new ResultDetails(false, 0);
                OperationResult result = new OperationResult(false, details);
                ((ApiInfo) this.target).onResult(result);
                return;
            // Modes 1, 5 and 7 build the same failed StatusEvent and differ only in where the
            // enabled flag comes from: a Boolean, a StatusEvent or an Event.
            case 1:
                boolean enabled = ((Boolean) this.payload).booleanValue();
                StatusEvent statusEvent = new StatusEvent(false, enabled, null, null);
                ((ResponseCallback2) this.target).onResponse(statusEvent);
                return;
            case 2:
                StatusEvent receivedEvent = (StatusEvent) this.payload;
                ((StatusReceiver) this.target).receive(receivedEvent);
                return;
            case 3:
                // A new OperationResult is built with the same success flag and the same details
                // object, so the handler never receives the payload instance itself.
                OperationResult original = (OperationResult) this.payload;
                ResultDetails originalDetails = original.details;
                boolean success = original.success;
                OperationResult copy = new OperationResult(success, originalDetails);
                ((UploadResultHandler) this.target).handleUploadResult(copy);
                return;
            case 4:
                String link = (String) this.payload;
                LinkResult linkResult = new LinkResult(true, link);
                ((ShareLinkHandler) this.target).handle(linkResult);
                return;
            case 5:
                boolean statusFlag = ((StatusEvent) this.payload).flag;
                StatusEvent attributionEvent = new StatusEvent(false, statusFlag, null, null);
                ((AttributionResultCallback) this.target).onAttributionResult(attributionEvent);
                return;
            case 6:
                Boolean eventFlag = ((Event) this.payload).flag;
                ((BiConsumer) this.target).accept(Boolean.FALSE, eventFlag);
                return;
            case 7:
                boolean responseFlag = ((Event) this.payload).flag;
                StatusEvent responseEvent = new StatusEvent(false, responseFlag, null, null);
                ((ResponseCallback2) this.target).onResponse(responseEvent);
                return;
            // Requires the renderer to be initialized and the call to run on its GL thread; the
            // two checks enforce this before any texture is touched. A SurfaceTexture is created
            // on the primary or secondary texture id and sized to the requested resolution. It is
            // then handed out as a Surface together with the processor's executor and a release
            // callback.
            case 8:
                TextureFrameProcessor processor = (TextureFrameProcessor) this.target;
                int count = processor.requestCount + 1;
                processor.requestCount = count;
                SurfaceInfo surfaceInfo = (SurfaceInfo) this.payload;
                GlRenderer renderer = processor.renderer;
                GlChecks.checkState(renderer.initialized, true);
                GlChecks.checkThread(renderer.glThread);
                boolean primary = surfaceInfo.primary;
                int textureId = primary ? renderer.primaryTextureId : renderer.secondaryTextureId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                Size size = surfaceInfo.resolution;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                SurfaceReleaseCallback releaseCallback = new SurfaceReleaseCallback(processor, surfaceTexture, surface);
                surfaceInfo.provideSurface(surface, processor.executor, releaseCallback);
                // Only the secondary texture gets the processor as frame-available listener on its
                // handler. The primary texture is only stored.
                if (primary) {
                    processor.primaryTexture = surfaceTexture;
                    return;
                } else {
                    processor.secondaryTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.handler);
                    return;
                }
            case 9:
                // The output surface is obtained with a close callback bound to the same request,
                // handed to the renderer, and recorded in outputSurfaces keyed by that request.
                TextureFrameProcessor processor2 = (TextureFrameProcessor) this.target;
                TaskExecutor executor = processor2.executor;
                OutputSurfaceRequest request = (OutputSurfaceRequest) this.payload;
                Surface outputSurface = request.getSurface(executor, new SurfaceCloseCallback(processor2, 2, request));
                processor2.renderer.addOutputSurface(outputSurface);
                processor2.outputSurfaces.put(request, outputSurface);
                return;
            case 10:
                // If the owner has no listener, the text change is dropped silently.
                TextChangeListener textChangeListener = (TextChangeListener) ((TextWatcherBridge) this.target).owner.listener;
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged((CharSequence) this.payload);
                    return;
                }
                return;
            case 11:
                EglRenderer.f((EglRenderer) this.target, (Runnable) this.payload);
                return;
            case 12:
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                EglRenderer.e((EglRenderer) this.target, countDownLatch);
                return;
            case 13:
                CountDownLatch countDownLatch2 = (CountDownLatch) this.payload;
                EglRenderer2.g((EglRenderer2) this.target, countDownLatch2);
                return;
            case 14:
                EglRenderer2.h((EglRenderer2) this.target, (Looper) this.payload);
                return;
            case 15:
                EglRenderer2.d((EglRenderer2) this.target, (Runnable) this.payload);
                return;
            case 16:
                ((IntentHandler) this.target).handle((Intent) this.payload);
                return;
            case 17:
                // The task is completed before the service is released, so completion happens
                // while the service is still held.
                AsyncMessagingService asyncMessagingService = (AsyncMessagingService) this.target;
                asyncMessagingService.getClass();
                ((TaskCompletion) this.payload).complete();
                ServiceLifecycle.release(asyncMessagingService);
                return;
            case 18:
                ResultCallback2 resultCallback2 = (ResultCallback2) this.payload;
                MessagingStore store = FirebaseMessaging.k;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                // Exactly one of setResult or setException is called. Any Exception from the call
                // is routed to the callback instead of escaping run.
                try {
                    resultCallback2.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    resultCallback2.setException(e);
                    return;
                }
            case 19:
                VideoSinkAdapter sinkAdapter = (VideoSinkAdapter) this.target;
                sinkAdapter.getClass();
                String tag = VideoPlayerFragment2.TAG;
                VideoFrame videoFrame = (VideoFrame) this.payload;
                // Frames are rendered only while the fragment is active and its renderer, surface
                // view and frame layout all exist. Otherwise the frame is only released once
                // below. On the render path it is retained once and released twice, so both paths
                // end with one net release of the incoming frame.
                if (sinkAdapter.fragment.isActive() && sinkAdapter.fragment.renderer != null && sinkAdapter.fragment.surfaceView != null && sinkAdapter.fragment.frameLayout != null) {
                    videoFrame.retain();
                    VideoFrame.Buffer buffer = videoFrame.getBuffer();
                    int rotation = sinkAdapter.fragment.userRotation;
                    VideoPlayerFragment2 fragment = sinkAdapter.fragment;
                    int scaleMode = fragment.aspectRatio;
                    // Fill mode. For example, a 1280x720 buffer (ratio 1.78) in a 1080x1920 view
                    // at rotation 0 has a view ratio of 0.5625, which is smaller than the buffer
                    // ratio. The crop width becomes 0.3164 * 1280 = 405 at x offset (1280 - 405) /
                    // 2 = 437, using the full 720 height, and the crop is scaled to 1080x1920.
                    if (scaleMode == 1) {
                        // Fill the view: crop the frame to the view's aspect ratio.
                        ViewGroup.LayoutParams layoutParams = fragment.surfaceView.getLayoutParams();
                        // At rotations of 90 or 270 the layout's width and height are swapped, so
                        // the crop matches the frame as it will be displayed.
                        int turn = rotation % 180;
                        int width = turn == 0 ? sinkAdapter.fragment.frameLayout.getWidth() : sinkAdapter.fragment.frameLayout.getHeight();
                        int height = turn == 0 ? sinkAdapter.fragment.frameLayout.getHeight() : sinkAdapter.fragment.frameLayout.getWidth();
                        float bufferRatio = (float) buffer.getWidth() / buffer.getHeight();
                        float viewRatio = (float) width / height;
                        int cropWidth = buffer.getWidth();
                        int cropHeight = buffer.getHeight();
                        if (viewRatio > bufferRatio) {
                            cropHeight = (int) ((bufferRatio / viewRatio) * cropHeight);
                        } else {
                            cropWidth = (int) ((viewRatio / bufferRatio) * cropWidth);
                        }
                        bufferCropAndScale = buffer.cropAndScale((buffer.getWidth() - cropWidth) / 2, (buffer.getHeight() - cropHeight) / 2, cropWidth, cropHeight, width, height);
                        // -1 is MATCH_PARENT. The params are reset only when they differ, so an
                        // unchanged size does not set them again.
                        if (-1 != layoutParams.height || -1 != layoutParams.width) {
                            layoutParams.height = -1;
                            layoutParams.width = -1;
                            sinkAdapter.fragment.surfaceView.setLayoutParams(layoutParams);
                        }
                    } else if (scaleMode == 0) {
                        // Fit into the view: scale the frame and resize the surface to match.
                        ViewGroup.LayoutParams layoutParams2 = fragment.surfaceView.getLayoutParams();
                        int turn2 = rotation % 180;
                        int targetWidth = turn2 == 0 ? sinkAdapter.fragment.frameLayout.getWidth() : sinkAdapter.fragment.frameLayout.getHeight();
                        int targetHeight = turn2 == 0 ? sinkAdapter.fragment.frameLayout.getHeight() : sinkAdapter.fragment.frameLayout.getWidth();
                        float scaleX = (float) targetWidth / buffer.getWidth();
                        float scaleY = (float) targetHeight / buffer.getHeight();
                        // If the scales are equal or either is NaN, fit becomes 0 and the height
                        // is derived from the width scale. For example, 1280x720 into 1080x1920
                        // gives scaleX 0.84375 and scaleY 2.67, so the target becomes 1080 by 720
                        // * 0.84375 = 607.
                        if (!(scaleY < scaleX)) {
                            fit = 0;
                        }
                        if (fit != 0) {
                            targetWidth = (int) (buffer.getWidth() * scaleY);
                        }
                        if (fit == 0) {
                            targetHeight = (int) (buffer.getHeight() * scaleX);
                        }
                        float bufferRatio2 = (float) buffer.getWidth() / buffer.getHeight();
                        float targetRatio = (float) targetWidth / targetHeight;
                        int cropWidth2 = buffer.getWidth();
                        int cropHeight2 = buffer.getHeight();
                        // After the int truncation above, the target ratio only roughly equals the
                        // buffer ratio. In the 1080x607 example, 1.779 exceeds 1.778, so only the
                        // crop height shrinks, to 719, trimming the rounding difference.
                        if (targetRatio > bufferRatio2) {
                            cropHeight2 = (int) ((bufferRatio2 / targetRatio) * cropHeight2);
                        } else {
                            cropWidth2 = (int) ((targetRatio / bufferRatio2) * cropWidth2);
                        }
                        bufferCropAndScale = buffer.cropAndScale((buffer.getWidth() - cropWidth2) / 2, (buffer.getHeight() - cropHeight2) / 2, cropWidth2, cropHeight2, targetWidth, targetHeight);
                        // For a rotated frame, the view size swaps the target back, so the surface
                        // view keeps the displayed orientation.
                        int newHeight = turn2 == 0 ? targetHeight : targetWidth;
                        if (turn2 != 0) {
                            targetWidth = targetHeight;
                        }
                        if (newHeight != layoutParams2.height || targetWidth != layoutParams2.width) {
                            layoutParams2.height = newHeight;
                            layoutParams2.width = targetWidth;
                            sinkAdapter.fragment.surfaceView.setLayoutParams(layoutParams2);
                        }
                    }
                    Objects.requireNonNull(bufferCropAndScale);
                    long timestampNs = videoFrame.getTimestampNs();
                    VideoFrame croppedFrame = new VideoFrame(bufferCropAndScale, rotation, timestampNs);
                    // The cropped frame is released as soon as onFrame returns.
                    sinkAdapter.fragment.renderer.onFrame(croppedFrame);
                    croppedFrame.release();
                    videoFrame.release();
                }
                videoFrame.release();
                return;
            case 20:
                ((DataCallback) this.target).onDataReceived(false, (ApiError) this.payload, null, null);
                return;
            case 21:
                ((ApiResultListener) this.target).onApiResult(false, (ApiError) this.payload, null, null);
                return;
            // Both readers are cancelled and closed. The payload reader is optional and skipped
            // when null.
            case 22:
                ((CameraImageReader) this.target).cancelAndClose();
                CameraImageReader cameraImageReader = (CameraImageReader) this.payload;
                if (cameraImageReader != null) {
                    cameraImageReader.cancelAndClose();
                    return;
                }
                return;
            case 23:
                ResultCallback2 providerCallback = (ResultCallback2) this.payload;
                ValueProvider provider = (ValueProvider) this.target;
                try {
                    providerCallback.setResult(provider.provide());
                    return;
                } catch (Exception e2) {
                    providerCallback.setException(e2);
                    return;
                }
            case 24:
                int serviceState = JobInfoSchedulerService.p;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            case 25:
                ((SubscriptionHandler) ((TaggedHolder) this.target).first).handle((EventSubscription) this.payload);
                return;
            case 26:
                EventSubscription subscription = (EventSubscription) this.target;
                // The active flag is read when the task runs, so events posted before the
                // subscription was deactivated are dropped.
                if (subscription.active.get()) {
                    EventEnvelope envelope = (EventEnvelope) this.payload;
                    envelope.getClass();
                    subscription.listener.onEvent(envelope.event);
                    return;
                }
                return;
            case 27:
                AsyncLogsClient asyncLogsClient = (AsyncLogsClient) this.target;
                Object key = this.payload;
                CommandBase command;
                // Removing the entry under the map's lock means that, of several tasks posted with
                // the same key, only the first finds a command. The command then runs outside the
                // lock.
                synchronized (asyncLogsClient.sfCallbacks) {
                    command = (CommandBase) ((HashMap) asyncLogsClient.sfCallbacks).remove(key);
                }
                if (command != null) {
                    command.execute();
                    return;
                }
                return;
            case 28:
                cancelPending();
                return;
            default:
                Event2 source = (Event2) this.target;
                source.getClass();
                ((EventListener2) this.payload).onEvent(source);
                return;
        }
    }

    /**
     * Removes and handles the pending binding for payload with the same lock-then-act pattern as
     * mode 27. The event count is read before clearing, because the adapter must be told the
     * removed range 0 to size.
     */
    private final void cancelPending() {
        AlarmController alarmController = (AlarmController) this.target;
        Object key = this.payload;
        FragmentBinding binding;
        synchronized (alarmController.pendingTasks) {
            binding = (FragmentBinding) ((HashMap) alarmController.pendingTasks).remove(key);
        }
        if (binding != null) {
            EventsFragment eventsFragment = binding.fragment;
            int size = eventsFragment.events.size();
            eventsFragment.events.clear();
            eventsFragment.adapter.observers.notifyRangeRemoved(0, size);
        }
    }

    /**
     * The unused argument only sets this overload apart. It fixes mode 28 for cancelPending.
     */
    public DispatchRunnable2(AlarmController controller, Object payload, int unused) {
        this.mode = 28;
        this.target = controller;
        this.payload = payload;
    }

    /**
     * The unused argument only sets this overload apart. It fixes mode 27, so the keyed command is
     * removed and executed.
     */
    public DispatchRunnable2(AsyncLogsClient client, Object payload, boolean unused) {
        this.mode = 27;
        this.target = client;
        this.payload = payload;
    }
}
