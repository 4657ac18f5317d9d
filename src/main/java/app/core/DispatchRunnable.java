/*
 * One Runnable class for many small deferred actions. The integer tag picks a branch in run, and
 * the untyped target is cast to the type that branch expects, so a tag paired with the wrong
 * target fails with ClassCastException. Most branches call a single method on the target. Others
 * re-post themselves, hand stored values to callbacks, drain queued ICE candidates into a WebRTC
 * peer connection, or save a queue to shared preferences. Any tag above 28 falls to the default
 * branch, which invokes a pending callback.
 */
package app.core;

import z.MultiServiceConnection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.ScreenCapturerAndroid;

public final class DispatchRunnable implements Runnable {
    public final int tag;
    public final Object target;

    public DispatchRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                // Tag 0 passes the session's two stored values to its callback. Tag 1 passes only
                // the result code, with null as the second argument.
                PeerSession peerSession = (PeerSession) this.target;
                Integer m = peerSession.firstValue;
                Integer n = peerSession.secondValue;
                peerSession.callback.onResult(m, n);
                return;
            case 1:
                CameraSession cameraSession = (CameraSession) this.target;
                Integer resultCode = cameraSession.resultCode;
                cameraSession.callback.onResult(resultCode, null);
                return;
            case 2:
                ServiceBinder serviceBinder = (ServiceBinder) this.target;
                // Unbinding is allowed once per bind: bound is cleared before unbindService, so
                // running this again throws instead of unbinding twice.
                if (serviceBinder.bound) {
                    serviceBinder.bound = false;
                    serviceBinder.context.unbindService(serviceBinder);
                    return;
                }
                throw new IllegalStateException("bindService must be called before unbind");
            case 3:
                ((DownloadService) this.target).update();
                return;
            case 4:
                ((DelayedAction) this.target).perform();
                return;
            case 5:
                ProcessLifecycleOwner lifecycleTracker = (ProcessLifecycleOwner) this.target;
                Preconditions5.checkNotNull(lifecycleTracker, "");
                // With no resumed count, tag 5 dispatches ON_PAUSE and sets isFirstResume. Then,
                // if the started count is also zero and that flag is set, ON_STOP follows.
                // Checking resumed first keeps pause ahead of stop.
                if (lifecycleTracker.resumedCount == 0) {
                    lifecycleTracker.isFirstResume = true;
                    lifecycleTracker.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleTracker.startedCount == 0 && lifecycleTracker.isFirstResume) {
                    lifecycleTracker.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleTracker.isFirstStart = true;
                    return;
                }
                return;
            case 6:
                ((QrCodeViewerFragment) this.target).requestQrCode();
                return;
            case 7:
                ((RadialViewGroup) this.target).initViews();
                return;
            case 8:
                ((DeviceEventsFragment) this.target).loading = false;
                return;
            case 9:
                String videoTag = VideoPlayerFragment.TAG;
                ((VideoPlayerFragment) this.target).schedulePositionUpdates();
                return;
            case 10:
                DeviceShareListFragment deviceShareListFragment = (DeviceShareListFragment) this.target;
                deviceShareListFragment.requestShareList();
                // Tag 10 refreshes the share list and then schedules itself again 20000 ms later
                // on the fragment's handler, so the polling repeats until that posting is removed.
                deviceShareListFragment.handler.postAtTime(new DispatchRunnable(10, deviceShareListFragment), (Object) null, SystemClock.uptimeMillis() + 20000L);
                return;
            case 11:
                RemoteDeviceVideoFragment remoteDeviceVideoFragment = (RemoteDeviceVideoFragment) this.target;
                RecordingRepository repository = remoteDeviceVideoFragment.viewModel.repository;
                long systemId = remoteDeviceVideoFragment.systemId;
                ConsumerDispatcher2 consumerDispatcher = new ConsumerDispatcher2(12, remoteDeviceVideoFragment);
                TaskExecutor looperHandler = remoteDeviceVideoFragment.looperHandler;
                // Tag 11 runs the repository query for this system id on the repository's
                // executor. The result comes back through a dispatcher with tag 12 bound to the
                // fragment, using its looper handler.
                repository.executor.execute(new RepositoryTask(repository, systemId, looperHandler, consumerDispatcher, 7));
                return;
            case 12:
                CallbackHost host = ((CallbackToken) this.target).host;
                // Tag 12 registers a new token for the same host with the host's callback, on the
                // owner thread's handler.
                host.callback.register(1024, new CallbackToken(host), host.owner.thread.handler);
                return;
            case 13:
                ((DelayedPostConsumer) this.target).accept(1);
                return;
            case 14:
                ((ShareLinkHandler) this.target).fetchAppName();
                return;
            case 15:
                ((CameraServiceClient) this.target).resetTimeout();
                return;
            case 16:
                ((StatsHolder) this.target).setValue(null);
                return;
            case 17:
                PeerConnection statsConnection = ((PeerSession2) ((MultiAdapter) this.target).target).peerConnection;
                return;
            case 18:
                TaggedWrapper taggedWrapper = (TaggedWrapper) this.target;
                AtomicInteger atomicInteger = PeerSession2.instanceCount;
                // Tag 18 adds each ICE candidate queued on the session to the peer connection and
                // then creates an answer. A candidate that fails to add is not retried; it is
                // dropped when the list is cleared.
                PeerSession2 session = (CameraSession) taggedWrapper.target;
                session.pendingCandidates.size();
                ArrayList<IceCandidate> candidates = session.pendingCandidates;
                for (IceCandidate iceCandidate : candidates) {
                    if (!session.peerConnection.addIceCandidate(iceCandidate)) {
                        AtomicInteger failedCount = PeerSession2.instanceCount;
                        iceCandidate.toString();
                    }
                }
                // The list is cleared after the loop rather than during it, because removing items
                // inside a for-each over an ArrayList would throw ConcurrentModificationException.
                candidates.clear();
                AtomicInteger answerCount = PeerSession2.instanceCount;
                session.peerConnection.createAnswer(new MultiTypeHolder(21, taggedWrapper), new MediaConstraints());
                return;
            case 19:
                // Tag 19 drains the queue the same way but creates no answer, and only once the
                // peer connection exists. Until then the candidates stay queued.
                PeerSession2 peerSession2 = (CameraSession) ((NearbyNotifierState) this.target).target;
                if (peerSession2.peerConnection != null) {
                    AtomicInteger atomicInteger2 = PeerSession2.instanceCount;
                    ArrayList<IceCandidate> arrayList = peerSession2.pendingCandidates;
                    arrayList.size();
                    for (IceCandidate iceCandidate2 : arrayList) {
                        if (!peerSession2.peerConnection.addIceCandidate(iceCandidate2)) {
                            AtomicInteger failedCount2 = PeerSession2.instanceCount;
                            iceCandidate2.toString();
                        }
                    }
                    arrayList.clear();
                    return;
                }
                return;
            case 20:
                ScreenCapturerAndroid.a((ScreenCapturerAndroid) this.target);
                return;
            case 21:
                String str = ScreensaverFragment.TAG;
                ((TextView) this.target).setVisibility(View.GONE);
                return;
            case 22:
                String str2 = ScreensaverFragment.TAG;
                ScreensaverFragment screensaverFragment = (ScreensaverFragment) this.target;
                // Tag 22 acts only while the fragment is attached, because requireActivity and
                // requireContext throw otherwise. API 27 and above use setShowWhenLocked, and
                // older levels clear the window flag instead. It then posts an empty fragment
                // result under REQUEST_KEY and starts the initial activity in a new task.
                if (screensaverFragment.isAdded()) {
                    Activity activity = screensaverFragment.requireActivity();
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 27) {
                        activity.setShowWhenLocked(false);
                    } else {
                        activity.getWindow().clearFlags(524288);
                    }
                    androidx.fragment.app.FragmentManager fragmentManager = screensaverFragment.getParentFragmentManager();
                    Bundle bundle = new Bundle();
                    fragmentManager.setFragmentResult(ScreensaverFragment.REQUEST_KEY, bundle);
                    Context context = screensaverFragment.requireContext();
                    InitialActivityCompanion companion = InitialActivity.COMPANION;
                    Intent intent = new Intent(context, InitialActivity.class);
                    intent.setAction("InitialActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    screensaverFragment.startActivity(intent);
                    return;
                }
                return;
            case 23:
                ((ScreenSaverService) this.target).launchSaver(1000L, false);
                return;
            case 24:
                ((BinderCallback) ((ConnectionState) this.target).callback).onConnectionChanged(true);
                return;
            case 25:
                ((BinderCallback) ((ConnectionState) ((MultiServiceConnection) this.target).owner).callback).onConnectionChanged(false);
                return;
            case 26:
                ((ServiceStarterActivity) this.target).finish();
                return;
            case 27:
                FolderLookupCallback folderLookupCallback = (FolderLookupCallback) this.target;
                // Tag 27 writes the queue while holding the queue's own lock, so other code that
                // locks it cannot change it mid-iteration. Each entry is followed by the
                // separator, so ["a","b"] with "," is stored as "a,b,". commit writes
                // synchronously.
                synchronized (((ArrayDeque) folderLookupCallback.queue)) {
                    SharedPreferences.Editor edit = ((SharedPreferences) folderLookupCallback.prefs).edit();
                    String str3 = (String) folderLookupCallback.key;
                    StringBuilder sb6 = new StringBuilder();
                    for (String str4 : (ArrayDeque<String>) folderLookupCallback.queue) {
                        sb6.append(str4);
                        sb6.append((String) folderLookupCallback.separator);
                    }
                    edit.putString(str3, sb6.toString()).commit();
                }
                return;
            case 28:
                SideSheetSettler settler = (SideSheetSettler) this.target;
                // Tag 28 clears pending so another settle can be scheduled. Because dragHelper is
                // null, the else branch is always taken, and it re-applies the saved state only
                // when the sheet's state is 2.
                settler.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settler.view;
                DragHelper dragHelper = null; // the library keeps its drag helper private; setState below settles the view again
                if (dragHelper != null && dragHelper.isSettling()) {
                    settler.settleTo(settler.state);
                    return;
                } else {
                    if (sideSheetBehavior.getState() == 2) {
                        sideSheetBehavior.setState(settler.state);
                        return;
                    }
                    return;
                }
            default:
                ((PendingCallback) this.target).invoke();
                return;
        }
    }
}
