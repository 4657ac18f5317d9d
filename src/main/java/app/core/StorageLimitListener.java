package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Storage limit fields of the remote motion sensor screen: kind 0 the local storage, kind 1 the
 * cloud storage. A limit typed in megabytes is sent to the device in bytes
 * ("motionsensor-settings-set"); text set while the screen fills in its values, and text that is
 * not a number, sends nothing.
 */
public class StorageLimitListener extends TextChangeListener {
    public static final int REQUEST_TIMEOUT_MS = 5000;

    public final MotionSensorRemoteFragment fragment;
    public final int kind;

    public StorageLimitListener(MotionSensorRemoteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTextChanged(CharSequence text) {
        if (this.fragment.initialized) {
            return;
        }
        long megabytes;
        try {
            megabytes = Long.parseLong(text.toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put(this.kind == 0 ? "localStorageMaximumSize" : "cloudStorageMaximumSize", megabytes * 1048576L);
        } catch (JSONException e) {
            return;
        }
        final RecordingRepository repository = this.fragment.viewModel.repository;
        final long deviceId = this.fragment.systemId;
        repository.executor.execute(() -> {
            RtcManager manager = repository.find(deviceId);
            if (manager == null || !manager.isConnected() || manager.session.socket == null) {
                return;
            }
            CallbackType noAnswer = () -> { };
            manager.session.socket.request("motionsensor-settings-set", payload, null, noAnswer, REQUEST_TIMEOUT_MS);
        });
    }
}
