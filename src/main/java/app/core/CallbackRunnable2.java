/*
 * Defers one of several callbacks as a Runnable. Each constructor stores a kind code with a
 * target, an int value and an argument, and run() switches on the kind, casts target and argument
 * to the types that branch expects and makes the call. The branches cover status and error
 * listeners, camera capture-sequence-aborted and device-error callbacks, result delivery,
 * connection results applied to every registered BillingClientImpl, timeout scheduling, seeking a
 * player with a Boolean outcome, and a volume seek bar update. A target or argument of the wrong
 * type for its kind fails with ClassCastException when run.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;

import enstone.camg.app.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CallbackRunnable2 implements Runnable {
  /**
   * Selects the branch in run(): 0 to 8 have their own cases, and any other value takes the
   * default volume branch.
   */
  public final int kind;
  public final Object target;
  public final int value;
  public final Object argument;

  /**
   * Fixes kind 5; the list parameter is not stored.
   */
  public CallbackRunnable2(ConnectionStateNotifier notifier, int value, ResponseStatus status, List list) {
    this.kind = 5;
    this.target = notifier;
    this.value = value;
    this.argument = status;
  }

  /**
   * Fixes kind 6; the boolean flag is not stored.
   */
  public CallbackRunnable2(ConnectionStateNotifier notifier, int value, boolean flag, ResponseStatus status) {
    this.kind = 6;
    this.target = notifier;
    this.value = value;
    this.argument = status;
  }

  public CallbackRunnable2(Object target, int value, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
    this.argument = argument;
  }

  /**
   * Same as the previous constructor with the int and Object parameters swapped, so callers can
   * pass them in either order.
   */
  public CallbackRunnable2(Object target, Object argument, int value, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
    this.value = value;
  }

  @Override
  public final void run() {
    boolean handled = false;
    int value = this.value;
    Object argument = this.argument;
    Object target = this.target;
    switch(this.kind) {
      case 0: {
        StatusInfo statusInfo = (StatusInfo) argument;
        ((StatusListener) target).onStatus(value, statusInfo);
        return;
      }
      case 1: {
        ErrorInfo errorInfo = (ErrorInfo) argument;
        ((StatusListener) target).onError(value, errorInfo);
        return;
      }
      case 2: {
        ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackWrapper) target).callback)
            .onCaptureSequenceAborted((CameraCaptureSession) argument, value);
        return;
      }
      case 3: {
        ((CameraDevice.StateCallback) ((DeviceCallbackWrapper) target).callback)
            .onError((CameraDevice) argument, value);
        return;
      }
      case 4: {
        ((ResultForwarder) target).receiver.deliver(value, (Serializable) argument);
        return;
      }
      case 5: {
        ConnectionRegistry registry = ((ConnectionStateNotifier) target).registry;
        // A notification whose value differs from the registry's current token is ignored.
        if(value == registry.token) {
          for(Map.Entry entry: (Set<Map.Entry>) registry.entries.entrySet()) {
            TargetEntry targetEntry = (TargetEntry) entry.getValue();
            int responseCode = ((ResponseStatus) argument).responseCode;
            BillingClientImpl connectionManager = targetEntry.target;
            // On response code 0, each entry's manager runs connectWithCallback and then
            // startConnection; any other code leaves that entry untouched.
            if(responseCode == 0) {
              connectionManager.connectWithCallback();
              connectionManager.startConnection();
              continue;
            }
            connectionManager.getClass();
          }
        }
        return;
      }
      case 6: {
        ConnectionRegistry registry = ((ConnectionStateNotifier) target).registry;
        if(value == registry.token) {
          for(Map.Entry entry: (Set<Map.Entry>) registry.holders.entrySet()) {
            TargetHolder targetHolder = (TargetHolder) entry.getValue();
            int responseCode = ((ResponseStatus) argument).responseCode;
            BillingClientImpl connectionManager = targetHolder.target;
            connectionManager.getClass();
            boolean z = responseCode == 0;
            Handler handler = connectionManager.handler;
            // Failure path: callbacks tagged with disconnectLock are cleared. While the manager is
            // still connecting, a kind-5 TimeoutTask is posted 30000 ms ahead under the same tag,
            // so a later removal by that tag cancels it.
            if(!z) {
              Object disconnectLock = connectionManager.disconnectLock;
              handler.removeCallbacksAndMessages(disconnectLock);
              if(connectionManager.connecting) {
                handler.postAtTime(new TimeoutTask(connectionManager, 5), disconnectLock, SystemClock.uptimeMillis() + 30000L);
              }
            }
            else {
              // Success path: for each of the connect, execute and history tags, the old callbacks
              // are removed before a new TimeoutTask is posted, so a repeated success replaces
              // that timer rather than adding a second one. The history timer waits 45000 ms and
              // the others 30000 ms.
              connectionManager.startConnection();
              Object connectLock = connectionManager.connectLock;
              handler.removeCallbacksAndMessages(connectLock);
              handler.postAtTime(new TimeoutTask(connectionManager, 1), connectLock, SystemClock.uptimeMillis() + 30000L);
              connectionManager.connectWithCallback();
              Object executeLock = connectionManager.executeLock;
              handler.removeCallbacksAndMessages(executeLock);
              handler.postAtTime(new TimeoutTask(connectionManager, 3), executeLock, SystemClock.uptimeMillis() + 30000L);
              connectionManager.retryConnect();
              connectionManager.queryInAppPurchases();
              Object historyLock = connectionManager.historyLock;
              handler.removeCallbacksAndMessages(historyLock);
              handler.postAtTime(new TimeoutTask(connectionManager, 6), historyLock, SystemClock.uptimeMillis() + 45000L);
            }
            // Only a failure seen while ready is reported, and ready is then cleared, so a second
            // failure in a row logs nothing. Code 3 clears ready without a report.
            if(!z && connectionManager.ready) {
              if(responseCode != 3) {
                Locale locale = Locale.ENGLISH;
                String message = DialogUtils2.wrapCode(responseCode, "code=(", ")");
                CameraLogger.report("conn", new IllegalAccessException(message));
              }
              connectionManager.ready = false;
            }
          }
        }
        return;
      }
      case 7: {
        ConsumerDispatcher dispatcher = (ConsumerDispatcher) argument;
        ((CaptureController) target).scheduleTimeout(dispatcher, value - 1);
        return;
      }
      case 8: {
        PlayerHolder playerHolder = ((ListenerRegistry2) target).playerHolder;
        // A seek is issued only on a prepared, unreleased player, through SeekHelper26 from API 26
        // on. The consumer then receives true; otherwise it receives false and no seek happens.
        if(playerHolder.isPrepared() && !playerHolder.released) {
          if(Build.VERSION.SDK_INT >= 26) {
            SeekHelper26.seekTo(playerHolder.player, value);
          }
          else {
            playerHolder.player.seekTo(value);
          }
          handled = true;
        }
        Boolean result = handled;
        ((ResultConsumer) argument).accept(result);
        return;
      }
      default: {
        // The target is a map entry whose key is the listener. The seek bar takes value as its
        // progress only for stream type 3, and only while the fragment has a view.
        AudioVolumeListener audioVolumeListener = (AudioVolumeListener) ((Map.Entry) target).getKey();
        int streamType = (Integer) argument;
        View view = audioVolumeListener.fragment.getView();
        if(view != null && streamType == 3) {
          String requestKey = RemoteDeviceVideoFragment.FULLSCREEN_REQUEST_KEY;
          ((SeekBar) view.findViewById(R.id.remote_device_video_live_fragment_volume_seekbar)).setProgress(value);
        }
        return;
      }
    }
  }
}
