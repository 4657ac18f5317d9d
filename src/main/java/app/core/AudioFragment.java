package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import enstone.camg.app.R;

import java.util.Locale;

/**
 * The settings tab of a remote camera: a list of the camera's sub screens. A tap gives the parent
 * (RemoteDeviceFragment) the result key of that screen, and the parent opens it:
 * {@link #settingsReloadKey} the device information, {@link #settingsChangedKey} the events,
 * {@link #settingsRemovedKey} the share list and {@link #settingsClosedKey} the options.
 */
public class AudioFragment extends BaseFragment {
    public static final String settingsChangedKey;
    public static final String settingsClosedKey;
    public static final String settingsRemovedKey;
    public static final String settingsReloadKey;

    static {
        String simpleName = AudioFragment.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        settingsChangedKey = DialogUtils.join("rdsf-", simpleName, "-showevents");
        settingsClosedKey = DialogUtils.join("rdsf-", simpleName, "-showoptions");
        settingsRemovedKey = DialogUtils.join("rdsf-", simpleName, "-showshares");
        settingsReloadKey = DialogUtils.join("rdsf-", simpleName, "-showinfo");
    }

    public long systemId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.systemId = this.requireArguments().getLong("systemId");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_settings_device_remote, container, false);
        view.findViewById(R.id.remote_device_settings_fragment_info_textview).setOnClickListener(v -> sendResult(settingsReloadKey));
        view.findViewById(R.id.remote_device_settings_fragment_events_textview).setOnClickListener(v -> sendResult(settingsChangedKey));
        view.findViewById(R.id.remote_device_settings_fragment_shares_textview).setOnClickListener(v -> sendResult(settingsRemovedKey));
        view.findViewById(R.id.remote_device_settings_fragment_options_textview).setOnClickListener(v -> sendResult(settingsClosedKey));
        return view;
    }

    private void sendResult(String key) {
        if (this.isAdded()) {
            Bundle result = new Bundle();
            result.putLong("systemId", this.systemId);
            this.getParentFragmentManager().setFragmentResult(key, result);
        }
    }
}
