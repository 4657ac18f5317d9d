package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import enstone.camg.app.R;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Small holders that the build merged into one class; {@link #kind} tells which one an instance
 * is and {@link #target} is what it carries: a loaded thumbnail (kind 15, a Bitmap or null when
 * none could be made), the screen a fragment result goes to (kind 18), the motion detector a frame
 * is for (kind 12), ...
 */
public final class InfoHandler implements FragmentResultListener, VideoSink {
    /** Application context given to {@link #init(Context)}. */
    public static Context appContext;

    public final int kind;
    public final Object target;

    public InfoHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Keeps the application context for the holders that need one. */
    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /**
     * Kind 18: the camera list's help link was clicked ({@link DeviceListFragment#CLASS_TAG}), so
     * the remote main screen {@code arm} shows its help page. Kind 17: the hub
     * {@link RemoteDeviceFragment} opens the player of a recording on the camera.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (this.kind == 18) {
            ((arm) this.target).selectMenuItem(R.id.remote_main_activity_menu_help_id);
        } else if (this.kind == 17) {
            // A recording on the camera was chosen (RemoteRecordingsFragment.DEVICE_PLAY_VIDEO_KEY):
            // the camera's hub shows its player over the current tab.
            BaseFragment player = new VideoPlayerFragment();
            Bundle args = new Bundle();
            args.putLong("systemId", result.getLong("systemId"));
            args.putParcelable("uri", BundleReader.getParcelable(result, "uri", android.net.Uri.class));
            player.setArguments(args);
            ((RemoteDeviceFragment) this.target).replaceMainFragment(player, true);
        }
    }

    /**
     * Kind 12: a camera frame for the motion detector. It is kept (retained) and analysed on the
     * detector's looper ({@link DispatchTask2} kind 0 releases it).
     */
    @Override
    public void onFrame(VideoFrame frame) {
        if (this.kind == 12) {
            MotionDetector detector = (MotionDetector) this.target;
            frame.retain();
            if (!detector.eventHandler.post(new DispatchTask2(this, 0, frame))) {
                frame.release();
            }
        }
    }
}
