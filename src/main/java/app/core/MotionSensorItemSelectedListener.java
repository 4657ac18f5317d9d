package app.core;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Spinners of the remote motion sensor screen: kind 0 recording quality, 1 recording frame rate,
 * 2 time kept before a motion, 3 time kept after it, 4 analysis frame rate, 5 changed frames
 * needed, 6 their time interval, 7 changed area portion. The selected value is sent to the device
 * ("motionsensor-settings-set"); a selection made while the screen fills in its values sends
 * nothing.
 */
public class MotionSensorItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MotionSensorRemoteFragment fragment;
    public final int kind;

    public MotionSensorItemSelectedListener(MotionSensorRemoteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.fragment.initialized) {
            return;
        }
        Object item = parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            switch (this.kind) {
                case 0:
                    payload.put("recordingQuality", ((MotionQualityItem) item).quality);
                    break;
                case 1: {
                    Pair<Integer, Integer> fps = ((FpsItem) item).fps;
                    payload.put("recordingFpsNum", fps.first);
                    payload.put("recordingFpsDenom", fps.second);
                    break;
                }
                case 2:
                    payload.put("recordingDurationBeforeMotionNs", ((DurationItem) item).duration);
                    break;
                case 3:
                    payload.put("recordingDurationAfterMotionNs", ((DurationItem) item).duration);
                    break;
                case 4: {
                    Pair<Integer, Integer> fps = ((FpsItem) item).fps;
                    payload.put("analysisFpsNum", fps.first);
                    payload.put("analysisFpsDenom", fps.second);
                    break;
                }
                case 5:
                    payload.put("analysisFrameChangedNeededCount", ((FrameCountOption) item).count);
                    break;
                case 6:
                    payload.put("analysisFrameChangedNeededTimeIntervalNs", ((IntervalOption) item).interval);
                    break;
                default:
                    payload.put("analysisFrameAreaChangedMinimumSizePpb", ((AreaOption) item).portion);
                    break;
            }
        } catch (JSONException e) {
            return;
        }
        MotionSensorCheckedListener.send(this.fragment, payload);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
