package app.core;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Date;

import enstone.camg.app.R;

/**
 * The screensaver of the camera: a black screen with a dim clock, so the camera keeps running
 * with the display nearly off. The app name shows for a few seconds at the start; a tap ends the
 * screensaver and goes back to the app ({@code DispatchRunnable} kind 22 sends
 * {@link #REQUEST_KEY} and opens the launcher).
 */
public class ScreensaverFragment extends BaseFragment {
    public static final String TAG = "ScreensaverFragment";
    /** Fragment result sent when the screensaver is left. */
    public static final String REQUEST_KEY = TAG + "-exit";
    /** Fragment results the activity listens to when the saver starts and stops. */
    public static final String EVENT_START = TAG + "-start";
    public static final String EVENT_STOP = TAG + "-stop";
    /** How long the app name stays visible. */
    public static final long HINT_MS = 5000L;
    /** Clock refresh interval. */
    public static final long CLOCK_MS = 15000L;

    public Handler handler;
    public TextView clockView;
    public TextView hintView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.handler = new Handler(Looper.getMainLooper());
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        this.clockView = new TextView(requireContext());
        this.clockView.setTextColor(Color.DKGRAY);
        this.clockView.setTextSize(48f);
        root.addView(this.clockView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.hintView = new TextView(requireContext());
        this.hintView.setTextColor(Color.GRAY);
        this.hintView.setText(R.string.app_name);
        root.addView(this.hintView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        root.setOnClickListener(v -> new DispatchRunnable(22, this).run());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getParentFragmentManager().setFragmentResult(EVENT_START, new Bundle());
        this.handler.postDelayed(new DispatchRunnable(21, this.hintView), HINT_MS);
        tick();
    }

    private void tick() {
        if (this.clockView == null || getContext() == null) {
            return;
        }
        this.clockView.setText(DateFormat.getTimeFormat(requireContext()).format(new Date()));
        this.handler.postDelayed(this::tick, CLOCK_MS);
    }

    @Override
    public void onDestroyView() {
        this.handler.removeCallbacksAndMessages(null);
        if (isAdded()) {
            getParentFragmentManager().setFragmentResult(EVENT_STOP, new Bundle());
        }
        this.clockView = null;
        this.hintView = null;
        super.onDestroyView();
    }
}
