package app.core;

import android.os.Bundle;
import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Several small callbacks and state holders that R8 merged into one class; {@link #kind} picks
 * the role and {@link #target} holds the object it works on:
 * <ul>
 *   <li>7: result of the overlay permission screen opened by the home screen;</li>
 *   <li>17: notifier of the WebRTC service given to its {@link CallSession};</li>
 *   <li>21: "audio settings changed" result listener of the remote device screen;</li>
 *   <li>23: observer of setting the remote answer on a peer connection;</li>
 *   <li>the view state of the nearby notifier screen ({@link #autostart}), a global layout
 *   listener holder ({@link #listener}), options and parser state holders.</li>
 * </ul>
 */
public class NearbyNotifierState implements SdpObserver, androidx.activity.result.ActivityResultCallback<Object>, androidx.fragment.app.FragmentResultListener {
    private static final String TAG = "NearbyNotifierState";

    public final int kind;
    public Object target;
    /** Autostart setting of the nearby broadcaster shown on the nearby notifier screen. */
    public Boolean autostart;
    public Object listener;
    public Object options;
    public Object failure;
    /** Set by {@link #finish()}; a finished notifier ignores {@link #refresh()}. */
    public boolean finished;

    public NearbyNotifierState(int kind) {
        this.kind = kind;
    }

    public NearbyNotifierState(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        onResult(result);
    }

    /** Result of an activity-result launcher (kind 7). */
    public void onResult(Object result) {
        if (this.kind == 7) {
            // Back from the overlay permission screen: the walkthrough goes on with the
            // runtime permissions.
            HomeDeviceFragment fragment = (HomeDeviceFragment) this.target;
            fragment.subActivityOpen = false;
            fragment.updateWarningView();
            fragment.showMissingPermissionsDialog();
        }
    }

    /**
     * Fragment result listener role (kind 21): the settings tab of the remote camera screen asked
     * for the camera's events, which open over the tab.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (this.kind == 21) {
            RemoteDeviceFragment screen = (RemoteDeviceFragment) this.target;
            BaseFragment fragment = new DeviceEventsFragment();
            Bundle args = new Bundle();
            args.putLong("systemId", screen.systemId);
            fragment.setArguments(args);
            screen.replaceMainFragment(fragment, false);
        }
    }

    /** Asks the target to show its current state again, unless finished. */
    public void refresh() {
        if (!this.finished && this.target instanceof Runnable) {
            ((Runnable) this.target).run();
        }
    }

    public void finish() {
        this.finished = true;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
    }

    @Override
    public void onSetSuccess() {
        if (this.kind == 23) {
            // The remote answer is set: the candidates that came before it are added now.
            ((CameraSession) this.target).handler.post(new DispatchRunnable(19, this));
        }
    }

    @Override
    public void onCreateFailure(String error) {
        Log.w(TAG, "create description failed: " + error);
    }

    @Override
    public void onSetFailure(String error) {
        Log.w(TAG, "set remote description failed: " + error);
    }
}
