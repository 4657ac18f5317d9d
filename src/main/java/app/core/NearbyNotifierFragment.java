package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;

import java.util.Map;
import java.util.UUID;

import enstone.camg.app.R;

/**
 * "Nearby notifier" screen of the remote app: starts and stops the nearby broadcaster service
 * (which advertises over BLE so that the cameras of the account pause their motion alerts while
 * this phone is near) and sets whether it starts automatically with the app.
 * <p>
 * The screen binds to {@link NearbyBroadcasterService} without creating it ({@link #client}); while
 * the service runs, the binding is connected ({@link TaggedWrapper}'s service connection role turns
 * the enable button green) and the service's status and settings arrive through
 * {@link CameraMessageHandler} kind 5, which sets {@link #status} and the views.
 */
public class NearbyNotifierFragment extends BaseFragment {

    /** Whether the nearby broadcaster service is running, as far as this screen knows. */
    public static final class Status {
        public boolean enabled;
    }

    public final Status status = new Status();
    /** Settings shown on the screen (autostart). */
    public NearbyNotifierState viewModel = new NearbyNotifierState(0);
    /** requestId of the last settings change this screen sent; "" before the first one. */
    public String lastRequestId = "";
    /** True while the autostart switch is being set from a broadcast, so it is not sent back. */
    public boolean updatingAutostart;
    /** Asks for the nearby permissions before the service is started. */
    public ActivityResultLauncher<Object> permissionLauncher;
    /** The binding to the service and the messengers. */
    public NotifierServiceClient client;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        // Started only when every requested permission was granted.
        this.permissionLauncher = registerForActivityResult(new PermissionContract(0), result -> {
            if (!(result instanceof Map) || ((Map) result).isEmpty()) {
                return;
            }
            for (Object granted : ((Map) result).values()) {
                if (!Boolean.TRUE.equals(granted)) {
                    return;
                }
            }
            Context c = getContext();
            if (c != null) {
                NearbyBroadcasterService.setRunning(c, true, true);
            }
        });
        this.client = new NotifierServiceClient(this, context, Looper.myLooper());
        // Flags 0: the binding does not create the service; it connects while the service runs.
        this.client.connection.bind(0, new Intent(context, NearbyBroadcasterService.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_nearby_notifier_remote, container, false);
        ImageButton enableButton = view.findViewById(R.id.remote_nearby_notifier_fragment_enable_button);
        enableButton.setImageResource(this.client.bound ? R.drawable.circle_24_green : R.drawable.circle_24_red);
        enableButton.setOnClickListener(new ClickHandler4(15, this));
        SwitchCompat autostartSwitch = view.findViewById(R.id.remote_nearby_notifier_fragment_autostart_switch);
        // Enabled once the service has sent its settings (first=true).
        autostartSwitch.setEnabled(false);
        Boolean autostart = this.viewModel.autostart;
        autostartSwitch.setChecked(autostart != null ? autostart : false);
        autostartSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (this.updatingAutostart) {
                return;
            }
            this.viewModel.autostart = checked;
            String requestId = UUID.randomUUID().toString();
            this.lastRequestId = requestId;
            Bundle request = new Bundle();
            request.putString("action", "CAMG|CHANGE_NEARBY_BROADCASTER_SETTINGS|REQ");
            request.putString("requestId", requestId);
            request.putBoolean("autostart", checked);
            this.client.send(request);
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setEnabledState(this, this.status.enabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarHost host = (ActionBarHost) requireActivity();
        if (host.getFragmentId() == getFragmentId()) {
            host.setTitle(getString(R.string.remote_nearby_notifier_fragment_title));
        }
    }

    @Override
    public void onDestroy() {
        if (this.client.messenger != null) {
            Bundle request = new Bundle();
            request.putString("action", "CAMG|UNREGISTER_CLIENT|REQ");
            this.client.send(request);
        }
        this.client.connection.release();
        super.onDestroy();
    }

    /**
     * Records whether the service runs; without a running service the error line is hidden and
     * the plain subtitle shown.
     */
    public static void setEnabledState(NearbyNotifierFragment fragment, boolean running) {
        fragment.status.enabled = running;
        View view = fragment.getView();
        if (view == null || running) {
            return;
        }
        TextView subText = view.findViewById(R.id.remote_nearby_notifier_fragment_enable_sub_textview);
        TextView extraSubText = view.findViewById(R.id.remote_nearby_notifier_fragment_enable_extra_sub_textview);
        subText.setVisibility(View.VISIBLE);
        extraSubText.setVisibility(View.GONE);
    }
}
