package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Storage limit fields of a remote settings screen (the motion sensor's, the permanent
 * recorder's): one kind is the local storage, the other the cloud storage. A limit typed in
 * megabytes is sent to the device in bytes; text set while the screen fills in its values, and
 * text that is not a number, sends nothing.
 */
public abstract class StorageLimitTextListener extends TextChangeListener {
    private final int field;
    private final int localField;

    protected StorageLimitTextListener(int field, int localField) {
        this.field = field;
        this.localField = localField;
    }

    /** Whether the screen is filling in its values. */
    protected abstract boolean filling();

    /** Sends the partial settings to the screen's device. */
    protected abstract void send(JSONObject settings);

    @Override
    public void onTextChanged(CharSequence text) {
        if (filling()) {
            return;
        }
        long megabytes;
        try {
            megabytes = Long.parseLong(text.toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        JSONObject settings = new JSONObject();
        try {
            settings.put(this.field == this.localField ? "localStorageMaximumSize" : "cloudStorageMaximumSize",
                    megabytes * 1048576L);
        } catch (JSONException e) {
            return;
        }
        send(settings);
    }
}
