package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import enstone.camg.app.R;

/**
 * Clicks on a remote device's settings screen (the motion sensor's, the permanent recorder's): the
 * enable button turns the feature of the device on or off with its request (the device reports
 * the new state); each help button shows the help text of its setting.
 */
public abstract class RemoteSettingsClickListener implements View.OnClickListener {
    /** Time the device has to answer the enable request. */
    public static final int REQUEST_TIMEOUT_MS = 5000;

    private final BaseFragment screen;
    private final int[] helpTexts;
    private final int clicked;
    private final int enableButton;
    private final String enableRequest;

    protected RemoteSettingsClickListener(BaseFragment screen, int[] helpTexts, int clicked, int enableButton,
            String enableRequest) {
        this.screen = screen;
        this.helpTexts = helpTexts;
        this.clicked = clicked;
        this.enableButton = enableButton;
        this.enableRequest = enableRequest;
    }

    /** Whether the feature is on on the device now. */
    protected abstract boolean enabled();

    protected abstract BackgroundWorker viewModel();

    protected abstract long systemId();

    @Override
    public void onClick(View view) {
        if (this.clicked == this.enableButton) {
            toggle();
            return;
        }
        Context context = this.screen.requireContext();
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_baseline_help_24_grey)
                .setMessage(this.helpTexts[this.clicked])
                .setNeutralButton(R.string.app_ok, null)
                .show();
    }

    private void toggle() {
        final boolean enable = !enabled();
        final RecordingRepository repository = viewModel().repository;
        final long deviceId = systemId();
        JSONObject payload = new JSONObject();
        try {
            payload.put("enable", enable);
        } catch (JSONException e) {
            return;
        }
        sendToDevice(repository, deviceId, this.enableRequest, payload);
    }

    /**
     * Sends a request that wants no answer to a device on the repository's executor, if the
     * device is connected.
     */
    static void sendToDevice(RecordingRepository repository, long deviceId, String request, JSONObject payload) {
        repository.executor.execute(() -> {
            RtcManager manager = repository.find(deviceId);
            if (manager == null || !manager.isConnected() || manager.session.socket == null) {
                return;
            }
            CallbackType noAnswer = () -> { };
            manager.session.socket.request(request, payload, null, noAnswer, REQUEST_TIMEOUT_MS);
        });
    }
}
