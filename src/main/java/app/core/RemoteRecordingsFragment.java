package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import enstone.camg.app.R;

import java.util.Locale;

/**
 * The recordings tab of a remote camera. It shows either the recordings stored on the camera
 * ({@link RemoteDeviceLocalRecordingsFragment}) or the camera's recordings in the cloud
 * ({@link DriveRecordingsFragment}), switched by two buttons. A video chosen in either list is
 * passed on to the parent: {@link #DEVICE_PLAY_VIDEO_KEY} with "systemId" and "uri" for a camera
 * recording, {@link #GDRIVE_PLAY_VIDEO_KEY} with "uri" and "headers" for a cloud one.
 */
public class RemoteRecordingsFragment extends BaseFragment {
    public static final String DEVICE_PLAY_VIDEO_KEY;
    public static final String GDRIVE_PLAY_VIDEO_KEY;

    static {
        String simpleName = RemoteRecordingsFragment.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        DEVICE_PLAY_VIDEO_KEY = DialogUtils.join("rrf-", simpleName, "-deviceplayvideo");
        GDRIVE_PLAY_VIDEO_KEY = DialogUtils.join("rrf-", simpleName, "-gdriveplayvideo");
    }

    public AccountInfo credentials;
    public long systemId;
    public String displayName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.requireArguments();
        this.credentials = (AccountInfo) BundleUtils.getSerializable(args, "credentials", AccountInfo.class);
        this.systemId = args.getLong("systemId");
        this.displayName = args.getString("displayName");
        // The lists report a chosen video to this fragment; the parent gets it under this
        // fragment's keys.
        this.getChildFragmentManager().setFragmentResultListener(RemoteDeviceLocalRecordingsFragment.playVideoTag, this,
                (key, bundle) -> this.getParentFragmentManager().setFragmentResult(DEVICE_PLAY_VIDEO_KEY, bundle));
        this.getChildFragmentManager().setFragmentResultListener(DriveRecordingsFragment.playVideoTag, this,
                (key, bundle) -> this.getParentFragmentManager().setFragmentResult(GDRIVE_PLAY_VIDEO_KEY, bundle));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_device_recordings_remote, container, false);
        view.findViewById(R.id.remote_device_recordings_fragment_device_button).setOnClickListener(v -> showDeviceRecordings());
        view.findViewById(R.id.remote_device_recordings_fragment_gdrive_button).setOnClickListener(v -> showCloudRecordings());
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // After recreation the child fragment manager brings back the list that was shown.
        if (savedInstanceState == null) {
            showDeviceRecordings();
        }
    }

    /** Shows the recordings stored on the camera. */
    public final void showDeviceRecordings() {
        BaseFragment fragment = new RemoteDeviceLocalRecordingsFragment();
        Bundle args = new Bundle();
        args.putLong("systemId", this.systemId);
        args.putString("displayName", this.displayName);
        fragment.setArguments(args);
        show(fragment);
    }

    /** Shows the camera's recordings in the cloud. */
    public final void showCloudRecordings() {
        show(DriveRecordingsFragment.newInstance(this.credentials, this.systemId, this.displayName));
    }

    private void show(BaseFragment fragment) {
        this.getChildFragmentManager().beginTransaction()
                .replace(R.id.remote_device_recordings_fragment_container, fragment)
                .commit();
    }
}
