package app.core;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Spinner of the remote permanent recorder screen: kind 0 the recording quality, 1 the frame
 * rate, 2 the length of a recording file. A choice made by the user is sent to the device; a
 * choice of the value that the screen holds from the device, or made before the screen holds one,
 * is not: a spinner reports the selections that the screen makes after layout.
 */
public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final RemoteDevicePermaRecorderFragment fragment;
    public final int kind;

    public SpinnerSelectionListener(RemoteDevicePermaRecorderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.fragment.filling) {
            return;
        }
        Object item = parent.getItemAtPosition(position);
        TaggedHolder2 shown = this.fragment.settings;
        Object known;
        Object value;
        JSONObject settings = new JSONObject();
        try {
            switch (this.kind) {
                case 0:
                    known = shown.tertiary;
                    value = ((PermaQualityItem) item).value;
                    settings.put("recordingQuality", value);
                    break;
                case 1: {
                    Pair<Integer, Integer> fps = ((FpsItem) item).value;
                    known = shown.extra;
                    value = fps;
                    settings.put("recordingFpsNum", fps.first);
                    settings.put("recordingFpsDenom", fps.second);
                    break;
                }
                default:
                    known = shown.extraTwo;
                    value = ((DurationOption) item).value;
                    settings.put("recordingDurationNs", value);
                    break;
            }
        } catch (JSONException e) {
            return;
        }
        if (known == null || known.equals(value)) {
            return;
        }
        this.fragment.sendSettings(settings);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
