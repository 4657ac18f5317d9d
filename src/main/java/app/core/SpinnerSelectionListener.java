package app.core;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Spinner of the remote permanent recorder screen: kind 0 the recording quality, 1 the frame
 * rate, 2 the length of a recording file. A choice made by the user is sent to the device;
 * choices made while the screen fills in its values are not.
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
        if (this.fragment.initialized) {
            return;
        }
        Object item = parent.getItemAtPosition(position);
        JSONObject settings = new JSONObject();
        try {
            switch (this.kind) {
                case 0:
                    settings.put("recordingQuality", ((PermaQualityItem) item).value);
                    break;
                case 1: {
                    Pair<Integer, Integer> fps = ((FpsItem) item).value;
                    settings.put("recordingFpsNum", fps.first);
                    settings.put("recordingFpsDenom", fps.second);
                    break;
                }
                default:
                    settings.put("recordingDurationNs", ((DurationOption) item).value);
                    break;
            }
        } catch (JSONException e) {
            return;
        }
        this.fragment.sendSettings(settings);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
