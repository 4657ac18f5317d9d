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
 * ("motionsensor-settings-set"); a selection of the value that the screen holds from the device,
 * or made before the screen holds one, sends nothing: a spinner reports the selections that the
 * screen makes (its first one, and filling in the device's values) after layout.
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
        if (this.fragment.filling) {
            return;
        }
        Object item = parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        MotionSensorSettings shown = this.fragment.settings;
        Object known;
        Object value;
        JSONObject payload = new JSONObject();
        try {
            switch (this.kind) {
                case 0:
                    known = shown.recordingQuality;
                    value = ((MotionQualityItem) item).quality;
                    payload.put("recordingQuality", value);
                    break;
                case 1: {
                    Pair<Integer, Integer> fps = ((FpsItem) item).fps;
                    known = shown.recordingFps;
                    value = fps;
                    payload.put("recordingFpsNum", fps.first);
                    payload.put("recordingFpsDenom", fps.second);
                    break;
                }
                case 2:
                    known = shown.recordingDurationBeforeMotionNs;
                    value = ((DurationItem) item).duration;
                    payload.put("recordingDurationBeforeMotionNs", value);
                    break;
                case 3:
                    known = shown.recordingDurationAfterMotionNs;
                    value = ((DurationItem) item).duration;
                    payload.put("recordingDurationAfterMotionNs", value);
                    break;
                case 4: {
                    Pair<Integer, Integer> fps = ((FpsItem) item).fps;
                    known = shown.analysisFps;
                    value = fps;
                    payload.put("analysisFpsNum", fps.first);
                    payload.put("analysisFpsDenom", fps.second);
                    break;
                }
                case 5:
                    known = shown.analysisFrameChangedNeededCount;
                    value = ((FrameCountOption) item).count;
                    payload.put("analysisFrameChangedNeededCount", value);
                    break;
                case 6:
                    known = shown.analysisFrameChangedNeededTimeIntervalNs;
                    value = ((IntervalOption) item).interval;
                    payload.put("analysisFrameChangedNeededTimeIntervalNs", value);
                    break;
                default:
                    known = shown.analysisFrameAreaChangedMinimumSizePpb;
                    value = ((AreaOption) item).portion;
                    payload.put("analysisFrameAreaChangedMinimumSizePpb", value);
                    break;
            }
        } catch (JSONException e) {
            return;
        }
        if (known == null || known.equals(value)) {
            return;
        }
        MotionSensorCheckedListener.send(this.fragment, payload);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
