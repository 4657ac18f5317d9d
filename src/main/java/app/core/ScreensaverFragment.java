package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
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
 * {@link #REQUEST_KEY}, the stop event on which the activity finishes, and opens the launcher).
 * While it is shown the screen is bound to {@link ScreenSaverService}, which starts the screensaver
 * again while it is active and no screen is bound (its onUnbind and launchSaver).
 */
public class ScreensaverFragment extends BaseFragment {
    public static final String TAG = "ScreensaverFragment";
    /** Fragment results the activity listens to when the saver starts and stops. */
    public static final String EVENT_START = TAG + "-start";
    public static final String EVENT_STOP = TAG + "-stop";
    /** Fragment result sent when the screensaver is left: the stop event. */
    public static final String REQUEST_KEY = EVENT_STOP;
    /** How long the app name stays visible. */
    public static final long HINT_MS = 5000L;
    /** Clock refresh interval. */
    public static final long CLOCK_MS = 15000L;

    public Handler handler;
    /** The binding to the screensaver service while the screensaver shows. */
    public final ServiceConnection saverConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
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
    public void onStart() {
        super.onStart();
        requireContext().bindService(new Intent(requireContext(), ScreenSaverService.class), this.saverConnection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        requireContext().unbindService(this.saverConnection);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        this.handler.removeCallbacksAndMessages(null);
        this.clockView = null;
        this.hintView = null;
        super.onDestroyView();
    }
}
