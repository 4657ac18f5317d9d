package app.core;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

/**
 * Spinners of the camera's own motion sensor screen. The kind names the setting the spinner
 * edits: 0 recording quality, 1 recording frame rate, 2 recording time before the motion, 3
 * recording time after it, 4 analysis frame rate, 5 changed frames needed, 6 time those frames
 * must fall in, 7 smallest changed area. A choice made by the user goes to the motion sensor
 * service ("CAMG|CHANGE_SETTINGS|REQ"); selections made while the screen fills in its values do
 * not.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final DeviceMotionSensorFragment fragment;
    public final int kind;

    public SpinnerSelectListener(DeviceMotionSensorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DeviceMotionSensorFragment fragment = this.fragment;
        if (fragment.settingsChanging || fragment.deviceController == null) {
            return;
        }
        Object item = parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "CAMG|CHANGE_SETTINGS|REQ");
        bundle.putString("requestId", fragment.requestToken);
        switch (this.kind) {
            case 0:
                bundle.putInt("recordingQuality", ((QualityOption) item).value);
                break;
            case 1: {
                Pair fps = ((FpsOption2) item).fps;
                bundle.putInt("recordingFpsNum", (Integer) fps.first);
                bundle.putInt("recordingFpsDenom", (Integer) fps.second);
                break;
            }
            case 2:
                bundle.putLong("recordingBeforeMotionDurationNs", ((DurationOption2) item).duration);
                break;
            case 3:
                bundle.putLong("recordingAfterMotionDurationNs", ((DurationOption2) item).duration);
                break;
            case 4: {
                Pair fps = ((FpsOption2) item).fps;
                bundle.putInt("analysisFpsNum", (Integer) fps.first);
                bundle.putInt("analysisFpsDenom", (Integer) fps.second);
                break;
            }
            case 5:
                bundle.putInt("analysisFrameChangedNeededCount", ((FrameCountOption2) item).count);
                break;
            case 6:
                bundle.putLong("analysisFrameChangedNeededTimeIntervalNs", ((TimeValue) item).value);
                break;
            default:
                bundle.putLong("analysisFrameAreaChangedMinimumSizePpb", ((UsageRatio) item).value);
                break;
        }
        fragment.deviceController.sendBundle(bundle);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
