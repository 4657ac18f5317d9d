package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;

import java.util.UUID;

import enstone.camg.app.R;

/**
 * "Nearby notifier" screen of the remote app: starts and stops the nearby broadcaster service
 * (which advertises over BLE so that the cameras of the account pause their motion sensor while
 * this phone is near) and sets whether it starts automatically.
 * <p>
 * While the screen is shown it binds to {@link NearbyBroadcasterService} without creating it and
 * registers a reply messenger ("CAMG|REGISTER_CLIENT|REQ"). The service answers with
 * "CAMG|NEARBY_BROADCASTER_STATUS_CHANGED|IND" and "CAMG|NEARBY_BROADCASTER_SETTINGS_CHANGED|IND",
 * which {@link CameraMessageHandler} (kind 5) applies to this fragment's views. The service is
 * considered running while the binding is connected.
 */
public class NearbyNotifierFragment extends BaseFragment {
    private static final String TAG = "NearbyNotifierFragment";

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
    public ActivityResultLauncher<String[]> permissionLauncher;

    /** Messenger of the service; null while not bound. */
    private Messenger serviceMessenger;
    /** Messenger the service replies to. */
    private Messenger replyMessenger;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMessenger = new Messenger(service);
            Bundle request = new Bundle();
            request.putString("action", "CAMG|REGISTER_CLIENT|REQ");
            request.putString("requestId", UUID.randomUUID().toString());
            send(request);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceMessenger = null;
            setEnabledState(NearbyNotifierFragment.this, false);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            serviceMessenger = null;
            setEnabledState(NearbyNotifierFragment.this, false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Started whether or not every permission was granted: the service reports a
                    // missing permission itself (bleError 5).
                    Context context = getContext();
                    if (context != null) {
                        NearbyBroadcasterService.startBroadcaster(context, true, true);
                    }
                });
        LoginData bridge = new LoginData();
        bridge.fragment = this;
        this.replyMessenger = new Messenger(new CameraMessageHandler(bridge, Looper.getMainLooper(), 5));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = requireContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        Button enableButton = new Button(context);
        enableButton.setId(R.id.remote_nearby_notifier_fragment_enable_button);
        enableButton.setEnabled(false);
        enableButton.setOnClickListener(new ClickHandler4(15, this));
        root.addView(enableButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView subText = new TextView(context);
        subText.setId(R.id.remote_nearby_notifier_fragment_enable_sub_textview);
        root.addView(subText);

        TextView extraSubText = new TextView(context);
        extraSubText.setId(R.id.remote_nearby_notifier_fragment_enable_extra_sub_textview);
        extraSubText.setVisibility(View.GONE);
        root.addView(extraSubText);

        SwitchCompat autostartSwitch = new SwitchCompat(context);
        autostartSwitch.setId(R.id.remote_nearby_notifier_fragment_autostart_switch);
        autostartSwitch.setText("Autostart");
        autostartSwitch.setGravity(Gravity.CENTER_VERTICAL);
        // Enabled once the service has sent its settings (first=true).
        autostartSwitch.setEnabled(false);
        Boolean autostart = this.viewModel.autostart;
        if (autostart != null) {
            autostartSwitch.setChecked(autostart);
        }
        autostartSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (this.updatingAutostart) {
                return;
            }
            this.viewModel.autostart = checked;
            sendAutostart(checked);
        });
        root.addView(autostartSwitch, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        updateViews(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = requireContext();
        // Flags 0: the binding does not create the service; it connects when the service runs.
        this.bound = context.bindService(new Intent(context, NearbyBroadcasterService.class), this.connection, 0);
    }

    @Override
    public void onStop() {
        if (this.serviceMessenger != null) {
            Bundle request = new Bundle();
            request.putString("action", "CAMG|UNREGISTER_CLIENT|REQ");
            request.putString("requestId", UUID.randomUUID().toString());
            send(request);
        }
        if (this.bound) {
            try {
                requireContext().unbindService(this.connection);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "unbindService", e);
            }
            this.bound = false;
        }
        this.serviceMessenger = null;
        super.onStop();
    }

    /** Sends an autostart change; the service answers with a settings broadcast (first=false). */
    private void sendAutostart(boolean autostart) {
        if (this.serviceMessenger == null) {
            // Service not running: store the setting directly.
            AppSettings settings = ((BaseApplication) requireContext().getApplicationContext()).settingsStore;
            TaggedHolder4 editor = new TaggedHolder4(settings);
            editor.putBoolean("nearby_broadcaster_service_enabled", autostart);
            editor.enqueueOrRun(null, null);
            return;
        }
        String requestId = UUID.randomUUID().toString();
        this.lastRequestId = requestId;
        Bundle request = new Bundle();
        request.putString("action", "CAMG|CHANGE_NEARBY_BROADCASTER_SETTINGS|REQ");
        request.putString("requestId", requestId);
        request.putBoolean("autostart", autostart);
        send(request);
    }

    private void send(Bundle bundle) {
        Messenger target = this.serviceMessenger;
        if (target == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.setData(bundle);
        msg.replyTo = this.replyMessenger;
        try {
            target.send(msg);
        } catch (RemoteException e) {
            Log.w(TAG, "send", e);
        }
    }

    /**
     * Records whether the service runs and shows it: the enable button toggles between start and
     * stop; without a running service the error line is hidden.
     */
    public static void setEnabledState(NearbyNotifierFragment fragment, boolean running) {
        fragment.status.enabled = running;
        View root = fragment.getView();
        if (root != null) {
            fragment.updateViews(root);
        }
    }

    private void updateViews(View root) {
        boolean running = this.status.enabled;
        Button enableButton = root.findViewById(R.id.remote_nearby_notifier_fragment_enable_button);
        enableButton.setEnabled(true);
        enableButton.setText(running ? "Stop nearby broadcaster" : "Start nearby broadcaster");
        TextView subText = root.findViewById(R.id.remote_nearby_notifier_fragment_enable_sub_textview);
        subText.setText(running ? "Running" : "Stopped");
        if (!running) {
            subText.setVisibility(View.VISIBLE);
            root.findViewById(R.id.remote_nearby_notifier_fragment_enable_extra_sub_textview).setVisibility(View.GONE);
            // Without the service the stored setting is shown and can be changed directly.
            SwitchCompat autostartSwitch = root.findViewById(R.id.remote_nearby_notifier_fragment_autostart_switch);
            AppSettings settings = ((BaseApplication) requireContext().getApplicationContext()).settingsStore;
            boolean stored = new ObjectWrapper(10, settings).getBoolean("nearby_broadcaster_service_enabled", false);
            this.updatingAutostart = true;
            autostartSwitch.setChecked(stored);
            this.updatingAutostart = false;
            autostartSwitch.setEnabled(true);
            this.viewModel.autostart = stored;
        }
    }
}
