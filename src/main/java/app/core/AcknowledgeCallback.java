package app.core;

/**
 * Small callbacks that the build merged into one class; {@link #kind} tells which one an
 * instance is, {@link #target} is the object (screen, service client, recorder state) it reports
 * to. The code that receives one reads {@link #target} back to act on it.
 */
public final class AcknowledgeCallback implements androidx.activity.result.ActivityResultCallback<Object>, androidx.fragment.app.FragmentResultListener, org.webrtc.VideoSink {
    public final int kind;
    public final Object target;

    public AcknowledgeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 6: back from the battery optimisation settings of the home screen; the warning is
     * shown again for whatever is still missing.
     */
    @Override
    public void onActivityResult(Object result) {
        if (this.kind == 6) {
            // Back from the battery optimisation screen: the walkthrough goes on with the
            // hibernation of unused apps.
            HomeDeviceFragment fragment = (HomeDeviceFragment) this.target;
            fragment.subActivityOpen = false;
            fragment.showAppUnusedDialog();
        }
    }

    /**
     * Fragment result listener role (kind 16): the settings tab of the remote camera screen asked
     * for the list of people the camera is shared with, which opens over the tab.
     */
    @Override
    public void onFragmentResult(String requestKey, android.os.Bundle result) {
        if (this.kind == 16) {
            RemoteDeviceFragment screen = (RemoteDeviceFragment) this.target;
            BaseFragment fragment = new DeviceShareListFragment();
            android.os.Bundle args = new android.os.Bundle();
            args.putLong("systemId", screen.systemId);
            args.putSerializable("credentials", screen.credentials);
            args.putString("displayName", screen.displayName);
            fragment.setArguments(args);
            screen.replaceMainFragment(fragment, false);
        }
    }

    /**
     * Kind 3: a camera frame for the permanent recorder ({@link PermaRecorderState}). It is kept
     * (retained) and recorded on the recorder's looper ({@code DispatchTask2} kind 3 releases it).
     */
    @Override
    public void onFrame(org.webrtc.VideoFrame frame) {
        if (this.kind == 3) {
            PermaRecorderState recorder = (PermaRecorderState) this.target;
            frame.retain();
            if (!recorder.handler.post(new DispatchTask2(this, 3, frame))) {
                frame.release();
            }
        }
    }
}
