package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import enstone.camg.app.R;

import java.util.Map;

/**
 * The permanent recorder screen of the camera. The enable button starts or stops the recorder
 * service ({@link DownloadService}) through {@link InfoClickListener} (mode 5), after asking for
 * the missing permissions with {@link #permissionLauncher}; the help buttons (modes 0 to 4)
 * explain the settings. {@link #state} follows whether the service runs: the screen binds to it
 * without starting it, so the binding is up exactly while the service is running.
 */
public class PermaRecorderFragment extends BaseFragment {

    /** Whether the recorder service runs, as seen through the binding. */
    public static final class RecorderState implements BinderCallback {
        public final PermaRecorderFragment fragment;
        public boolean active;

        public RecorderState(PermaRecorderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onBinderReceived(IBinder iBinder) {
        }

        @Override
        public void onConnectionChanged(boolean connected) {
            this.active = connected;
            this.fragment.updateEnableButton();
        }
    }

    public androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public RecorderState state;
    public ServiceConnector connection;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.requireContext();
        this.state = new RecorderState(this);
        this.connection = new ServiceConnector(context, this.state, DialogUtils.newCallbackExecutor());
        // When every requested permission was granted, the recorder is started as the user asked;
        // otherwise it stays off.
        this.permissionLauncher = this.registerForActivityResult(new PermissionContract(0), result -> {
            if (!(result instanceof Map) || ((Map) result).isEmpty()) {
                return;
            }
            for (Object granted : ((Map) result).values()) {
                if (!Boolean.TRUE.equals(granted)) {
                    return;
                }
            }
            Context current = this.getContext();
            if (current != null) {
                DownloadService.setEnabled(current, true, true);
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_perma_recorder_device, container, false);
        view.findViewById(R.id.device_perma_recorder_fragment_recording_settings_limit_local_storage_help_imagebutton)
                .setOnClickListener(new InfoClickListener(this, 0));
        view.findViewById(R.id.device_perma_recorder_fragment_recording_settings_quality_help_imagebutton)
                .setOnClickListener(new InfoClickListener(this, 1));
        view.findViewById(R.id.device_perma_recorder_fragment_recording_settings_fps_help_imagebutton)
                .setOnClickListener(new InfoClickListener(this, 2));
        view.findViewById(R.id.device_perma_recorder_fragment_recording_settings_duration_help_imagebutton)
                .setOnClickListener(new InfoClickListener(this, 3));
        view.findViewById(R.id.device_perma_recorder_fragment_limit_cloud_recording_storage_help_imagebutton)
                .setOnClickListener(new InfoClickListener(this, 4));
        view.findViewById(R.id.device_perma_recorder_fragment_enable_button)
                .setOnClickListener(new InfoClickListener(this, 5));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        updateEnableButton();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Flags 0: the binding does not create the service, it only connects while it runs.
        this.connection.bind(0, new Intent(this.requireContext(), DownloadService.class));
    }

    @Override
    public final void onPause() {
        this.connection.unbind();
        super.onPause();
    }

    /** Green while the recorder runs, red otherwise. */
    public final void updateEnableButton() {
        View view = this.getView();
        if (view != null) {
            ImageButton button = view.findViewById(R.id.device_perma_recorder_fragment_enable_button);
            button.setImageResource(this.state.active ? R.drawable.circle_24_green : R.drawable.circle_24_red);
        }
    }
}
