/*
 * Runs one deferred operation chosen by a kind code fixed at construction, with the target, three
 * object slots and a long reused differently per kind. Kind 0 forwards a lost capture buffer to a
 * wrapped camera callback. Kinds 1 to 5 look the long up as a manager id in a RecordingRepository.
 * When that manager is connected, kinds 1 to 4 send a JSON command over its device session, and
 * kind 5 starts a file download. The remaining branch sends files through a RemoteRpcChannel. A
 * missing manager or disconnected session is answered with a failure callback instead of a
 * message, except in kind 5.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueuedTask implements Runnable {
  /**
   * Set to 0 by the capture constructor, 6 by the RPC constructor, the caller's value by the
   * repository constructor and -1 by the queue-entry constructor. Any value outside 0 to 5 reaches
   * the default branch.
   */
  public final int kind;
  public final Object target;
  public final Object input;
  public final Object other;
  /**
   * Holds the frame number for kind 0, the manager id passed to findManager for kinds 1 to 5, and
   * the number handed to the transfer in the default branch.
   */
  public final long number;
  public final Object extra;
  /** Set only by the sequential-executor entry constructor: the queued work and its executor. */
  public Runnable runnable;
  public java.util.concurrent.Executor executor;

  public QueuedTask(CaptureCallbackWrapper callbackWrapper, CameraCaptureSession session, CaptureRequest request, Surface surface, long frameNumber) {
    this.kind = 0;
    this.target = callbackWrapper;
    this.input = session;
    this.other = request;
    this.extra = surface;
    this.number = frameNumber;
  }

  /**
   * For the repository kinds, input holds the request data, other the executor for callbacks and
   * extra the callback itself.
   */
  public QueuedTask(RecordingRepository recordingRepository, long id, Object input, Object other, Object extra, int kind) {
    this.kind = kind;
    this.target = recordingRepository;
    this.number = id;
    this.input = input;
    this.other = other;
    this.extra = extra;
  }

  public QueuedTask(RemoteRpcChannel remoteRpcChannel, CameraSession2 cameraSession, ResultCallback3 resultCallback, long number, ArrayList files) {
    this.kind = 6;
    this.target = remoteRpcChannel;
    this.input = cameraSession;
    this.other = resultCallback;
    this.number = number;
    this.extra = files;
  }

  @Override
  public final void run() {
    switch(this.kind) {
      // Passes session, request, surface and frame number to the wrapped callback's
      // onCaptureBufferLost, in that order.
      case 0: {
        ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackWrapper) this.target).callback)
            .onCaptureBufferLost((CameraCaptureSession) this.input, (CaptureRequest) this.other, (Surface) this.extra, this.number);
        return;
      }
      case 1: {
        Uri uri = (Uri) this.input;
        RtcManager rtcManager = ((RecordingRepository) this.target).findManager(this.number);
        DownloadCallback downloadCallback = (DownloadCallback) this.extra;
        TaskExecutor callbackExecutor = (TaskExecutor) this.other;
        // There are three outcomes. With no manager, a DelayedRunnable for the download callback
        // runs on the executor. A manager that is not connected gets an immediate false reply. A
        // connected one sends the command.
        if(rtcManager != null) {
          ReplyForwarder reply = new ReplyForwarder(callbackExecutor, 1, downloadCallback);
          if(rtcManager.isConnected()) {
            DeviceSession deviceSession = rtcManager.session;
            deviceSession.getClass();
            JSONObject jSONObject = new JSONObject();
            // A JSONException here is swallowed, so the message still goes out, possibly without
            // the uri key.
            try {
              jSONObject.put("uri", uri.toString());
            }
            catch(JSONException unused_ex) {
            }
            // The success consumer and the expiry callback both wrap the same reply object, and
            // 5000 is passed as the last send argument.
            deviceSession.socket.send("videoplayer-begin", jSONObject, new Consumer2(2, reply), new ExpiryCallback(24, reply), 5000);
            return;
          }
          reply.accept(Boolean.FALSE, null);
          return;
        }
        callbackExecutor.execute(new DelayedRunnable(23, downloadCallback));
        return;
      }
      case 2: {
        // Unlike kind 1, this kind wraps the consumer in a ConsumerForwarder and answers a
        // disconnected session with a single false argument.
        CameraSettings cameraSettings = (CameraSettings) this.input;
        RtcManager rtcManager = ((RecordingRepository) this.target).findManager(this.number);
        Consumer consumer = (Consumer) this.extra;
        TaskExecutor callbackExecutor = (TaskExecutor) this.other;
        if(rtcManager != null) {
          ConsumerForwarder reply = new ConsumerForwarder(callbackExecutor, consumer, 0);
          if(rtcManager.isConnected()) {
            DeviceSession deviceSession = rtcManager.session;
            deviceSession.getClass();
            JSONObject jSONObject = new JSONObject();
            try {
              String s = cameraSettings.id;
              // Only non-null settings become keys; for example, settings holding just zoom 2.0
              // produce {"zoom":2.0}. The resolution is sent as Size.toString, such as
              // "1920x1080".
              if(s != null) {
                jSONObject.put("id", s);
              }
              Integer flash = cameraSettings.flash;
              if(flash != null) {
                jSONObject.put("flash", flash);
              }
              Double zoom = cameraSettings.zoom;
              if(zoom != null) {
                jSONObject.put("zoom", zoom);
              }
              Size size = cameraSettings.resolution;
              if(size != null) {
                jSONObject.put("resolution", size.toString());
              }
              Integer nightVision = cameraSettings.nightVision;
              if(nightVision != null) {
                jSONObject.put("nightVision", nightVision);
              }
            }
            catch(JSONException unused_ex) {
            }
            deviceSession.socket.send("camerasettings-set", jSONObject, new Consumer2(3, reply), new ExpiryCallback(25, reply), 5000);
            return;
          }
          reply.accept(Boolean.FALSE);
          return;
        }
        callbackExecutor.execute(new FailureNotifier(consumer, 0));
        return;
      }
      case 3: {
        MotionSensorSettings motionSensorSettings = (MotionSensorSettings) this.input;
        RtcManager rtcManager = ((RecordingRepository) this.target).findManager(this.number);
        Consumer consumer = (Consumer) this.extra;
        Executor executor = (Executor) this.other;
        if(rtcManager != null) {
          ExecutorReply reply = new ExecutorReply(executor, consumer, 0);
          if(rtcManager.isConnected()) {
            DeviceSession deviceSession = rtcManager.session;
            deviceSession.getClass();
            JSONObject jSONObject = new JSONObject();
            try {
              Boolean boolean0 = (Boolean) motionSensorSettings.autostart;
              if(boolean0 != null) {
                jSONObject.put("autostart", boolean0);
              }
              Boolean boolean1 = (Boolean) motionSensorSettings.pauseWhileNearby;
              if(boolean1 != null) {
                jSONObject.put("pauseWhileNearby", boolean1);
              }
              Boolean boolean2 = (Boolean) motionSensorSettings.sirenState;
              if(boolean2 != null) {
                jSONObject.put("sirenState", boolean2);
              }
              Long long0 = (Long) motionSensorSettings.localStorageMaximumSize;
              if(long0 != null) {
                jSONObject.put("localStorageMaximumSize", long0);
              }
              Long long1 = (Long) motionSensorSettings.cloudStorageMaximumSize;
              if(long1 != null) {
                jSONObject.put("cloudStorageMaximumSize", long1);
              }
              Boolean boolean3 = (Boolean) motionSensorSettings.drawMotionState;
              if(boolean3 != null) {
                jSONObject.put("drawMotionState", boolean3);
              }
              // A frame-rate pair is split into two keys; for example, Pair(30, 1) gives
              // recordingFpsNum 30 and recordingFpsDenom 1. analysisFps is handled the same way
              // below.
              Pair pair0 = (Pair) motionSensorSettings.recordingFps;
              if(pair0 != null) {
                jSONObject.put("recordingFpsNum", pair0.first);
                jSONObject.put("recordingFpsDenom", ((Pair) motionSensorSettings.recordingFps).second);
              }
              Long long2 = (Long) motionSensorSettings.recordingDurationBeforeMotionNs;
              if(long2 != null) {
                jSONObject.put("recordingDurationBeforeMotionNs", long2);
              }
              Long long3 = (Long) motionSensorSettings.recordingDurationAfterMotionNs;
              if(long3 != null) {
                jSONObject.put("recordingDurationAfterMotionNs", long3);
              }
              Integer integer2 = (Integer) motionSensorSettings.recordingQuality;
              if(integer2 != null) {
                jSONObject.put("recordingQuality", integer2);
              }
              Pair pair1 = (Pair) motionSensorSettings.analysisFps;
              if(pair1 != null) {
                jSONObject.put("analysisFpsNum", pair1.first);
                jSONObject.put("analysisFpsDenom", ((Pair) motionSensorSettings.analysisFps).second);
              }
              Long long4 = (Long) motionSensorSettings.analysisFrameAreaChangedMinimumSizePpb;
              if(long4 != null) {
                jSONObject.put("analysisFrameAreaChangedMinimumSizePpb", long4);
              }
              Integer integer3 = (Integer) motionSensorSettings.analysisFrameChangedNeededCount;
              if(integer3 != null) {
                jSONObject.put("analysisFrameChangedNeededCount", integer3);
              }
              Long long5 = (Long) motionSensorSettings.analysisFrameChangedNeededTimeIntervalNs;
              if(long5 != null) {
                jSONObject.put("analysisFrameChangedNeededTimeIntervalNs", long5);
              }
            }
            catch(JSONException unused_ex) {
            }
            // Unlike kinds 1 and 2, the second callback here is an ErrorConsumer rather than an
            // ExpiryCallback.
            deviceSession.socket.send("motionsensor-settings-set", jSONObject, new Consumer2(17, reply), new ErrorConsumer(10, reply), 5000);
            return;
          }
          reply.accept(Boolean.FALSE);
          return;
        }
        // Without a manager, the consumer is notified through a FailureNotifier built with 3 on
        // the given executor; kind 4 builds it with 4 and kind 2 with 0.
        executor.execute(new FailureNotifier(consumer, 3));
        return;
      }
      case 4: {
        TaggedHolder2 taggedHolder = (TaggedHolder2) this.input;
        RtcManager rtcManager = ((RecordingRepository) this.target).findManager(this.number);
        Consumer consumer = (Consumer) this.extra;
        Executor executor = (Executor) this.other;
        if(rtcManager != null) {
          ExecutorReply reply = new ExecutorReply(executor, consumer, 1);
          if(rtcManager.isConnected()) {
            DeviceSession deviceSession = rtcManager.session;
            deviceSession.getClass();
            JSONObject jSONObject = new JSONObject();
            try {
              // The holder's generic slots map to keys: payload to autostart, primary and
              // secondary to the local and cloud storage limits, extra to the frame-rate pair,
              // extraTwo to recordingDurationNs and tertiary to recordingQuality.
              Boolean boolean4 = (Boolean) taggedHolder.payload;
              if(boolean4 != null) {
                jSONObject.put("autostart", boolean4);
              }
              Long long6 = (Long) taggedHolder.primary;
              if(long6 != null) {
                jSONObject.put("localStorageMaximumSize", long6);
              }
              Long long7 = (Long) taggedHolder.secondary;
              if(long7 != null) {
                jSONObject.put("cloudStorageMaximumSize", long7);
              }
              Pair pair2 = (Pair) taggedHolder.extra;
              if(pair2 != null) {
                jSONObject.put("recordingFpsNum", pair2.first);
                jSONObject.put("recordingFpsDenom", ((Pair) taggedHolder.extra).second);
              }
              Long long8 = (Long) taggedHolder.extraTwo;
              if(long8 != null) {
                jSONObject.put("recordingDurationNs", long8);
              }
              Integer integer4 = (Integer) taggedHolder.tertiary;
              if(integer4 != null) {
                jSONObject.put("recordingQuality", integer4);
              }
            }
            catch(JSONException unused_ex) {
            }
            deviceSession.socket.send("permarecorder-settings-set", jSONObject, new Consumer2(12, reply), new ErrorConsumer(5, reply), 5000);
            return;
          }
          reply.accept(Boolean.FALSE);
          return;
        }
        executor.execute(new FailureNotifier(consumer, 4));
        return;
      }
      case 5: {
        // This kind registers a download rather than sending a socket command.
        RecordingRepository recordingRepository = (RecordingRepository) this.target;
        long id = this.number;
        Uri uri = (Uri) this.input;
        String name = (String) this.other;
        UriFileRef uriFileRef = (UriFileRef) this.extra;
        RtcManager rtcManager = recordingRepository.findManager(id);
        // With no manager for the id, nothing is started and no callback is made.
        if(rtcManager != null) {
          // The transfer is added to the manager's list and reset to 0 bytes and STATUS_CREATING before
          // the request is dispatched.
          DownloadState transfer = new DownloadState(rtcManager, uri, name, uriFileRef);
          rtcManager.transfers.add(transfer);
          transfer.transferred = 0L;
          transfer.status = DownloadState.STATUS_CREATING;
          transfer.start();
          RtcManager owner;
          // The request carries the owning manager's id plus the transfer's content uri and name,
          // with 21 and false as the remaining arguments.
          FileRequest request = new FileRequest((owner = transfer.manager).id, transfer.contentUri, transfer.name, 21, false);
          DriveFileStore fileStore = owner.fileStore;
          DownloadTask listener = new DownloadTask(transfer);
          TaskExecutor callbackExecutor = owner.executor;
          // A fresh Object gives this listener a key of its own in fileStore.listeners. The same
          // key is passed to RequestDispatch along with the request, and the put runs under the
          // map's own monitor.
          Object token = new Object();
          synchronized ((HashMap) fileStore.listeners) {
            ((HashMap) fileStore.listeners).put(token, listener);
          }
          ((TaskExecutor) fileStore.executor).execute(new RequestDispatch(fileStore, request, callbackExecutor, token, 9));
        }
        return;
      }
      default: {
        RemoteRpcChannel remoteRpcChannel = (RemoteRpcChannel) this.target;
        remoteRpcChannel.getClass();
        ActionResult actionResult = ((CameraSession2) this.input).current;
        ResultCallback3 resultCallback = (ResultCallback3) this.other;
        // Without a current action result, the callback gets false and null at once and no
        // transfer starts.
        if(actionResult == null) {
          resultCallback.accept(Boolean.FALSE, null);
          return;
        }
        CallSession callSession = remoteRpcChannel.session;
        DriveFileStore driveFileStore = callSession.fileStore;
        // The send callback wraps the channel, the action result and the caller's callback. The
        // transfer also receives the stored number, the file list and 4, and is given the call
        // session's executor.
        FileSendCallback sendCallback = new FileSendCallback(remoteRpcChannel, actionResult, resultCallback);
        TaskExecutor callbackExecutor = callSession.executor;
        ArrayList files = (ArrayList) this.extra;
        driveFileStore.transfer(actionResult, this.number, files, 4, sendCallback, callbackExecutor);
        return;
      }
    }
  }

  /**
   * An entry of a sequential executor's queue (TabSession): the work and the executor it must run
   * on. The queue takes runnable and executor out again, so this entry itself is never run.
   */
  public QueuedTask(Runnable runnable, java.util.concurrent.Executor executor) {
    // Queue entries use kind -1 and null or zero for every other slot; only runnable and executor
    // carry data.
    this.kind = -1;
    this.target = null;
    this.input = null;
    this.other = null;
    this.number = 0L;
    this.extra = null;
    this.runnable = runnable;
    this.executor = executor;
  }
}
