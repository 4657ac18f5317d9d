/*
 * Plays a video from the uri and headers arguments on a SurfaceView, through an EGL context handed
 * to both the player and the renderer. onCreate restores rotation, pause and aspect-ratio state,
 * builds the EGL base, the player and a TaskExecutor on the current looper, and prepares the
 * player. onViewCreated binds a SurfaceEglRenderer to the surface, shows the loading status and
 * opens the stream with a PlayerCallback. While resumed, the fragment keeps the screen on and
 * sends its parent a fullscreen request, withdrawing both in onPause. Teardown runs in reverse:
 * the renderer goes with the view, then the player and the EGL base go in onDestroy.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.WindowManager;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.SurfaceEglRenderer;

public class VideoPlayerFragment2 extends BaseFragment {
    // Result key for asking the host to enter or leave fullscreen.
    public static final String REQUEST_FULLSCREEN_KEY;
    /** The same key, under the name the host screens use. */
    public static final String FULLSCREEN_REQUEST_KEY;
    /** Log tag. */
    public static final String TAG = "VideoPlayerFragment2";

    /**
     * Created in onViewCreated and released in onDestroyView; it is registered as the surface
     * holder's callback.
     */
    public SurfaceEglRenderer renderer;

    public SurfaceView surfaceView;

    public FrameLayout frameLayout;

    public SeekBar seekBar;

    public TextView durationText;

    public TextView totalDurationText;

    public LinearLayout seekLayout;

    public LinearLayout statusLayout;

    public TextView statusText;

    public VideoPlayer player;

    public TaskExecutor executor;

    public EglBase eglBase;

    public Uri uri;

    /**
     * Request headers read from the arguments and passed to the player together with the uri.
     */
    public HashMap headers;

    /**
     * Reset in each onCreate to false, with lastPosition set to -1.
     */
    public boolean ready;

    public int lastPosition;

    public boolean paused;

    /**
     * userRotation, paused and aspectRatio survive recreation through onSaveInstanceState and the
     * bundle read in onCreate.
     */
    public int userRotation;

    public int aspectRatio;

    static {
        String simpleName = VideoPlayerFragment2.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        // E.g. "grvpf-VideoPlayerFragment2-requestfullscreen".
        REQUEST_FULLSCREEN_KEY = DialogUtils.concat("grvpf-", simpleName, "-requestfullscreen");
        // Both names hold the same string.
        FULLSCREEN_REQUEST_KEY = REQUEST_FULLSCREEN_KEY;
    }

    /** Whether the fragment is added to its activity, so frames may be drawn. */
    public final boolean isActive() {
        return this.isAdded();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap map = new HashMap<>();
        // requireArguments throws when the fragment has no arguments; the empty map only supplies
        // HashMap.class for the type check.
        this.headers = (HashMap) AppUtils.getSerializableCompat(this.requireArguments(), "headers", map.getClass());
        (this.uri = (Uri) AppUtils.getParcelableCompat(this.requireArguments(), "uri", Uri.class)).toString();
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            final String key = (String) entry.getKey();
            final String value = (String) entry.getValue();
            Locale locale = Locale.ENGLISH;
            new StringBuilder().append(key).append("=>").append(value).append(",");
        }
        this.ready = false;
        this.lastPosition = -1;
        // A new EGL context with no shared parent. Its context goes to the player here and to the
        // renderer in onViewCreated, so it must outlive both.
        this.eglBase = EglBase.create(null, EglBase.CONFIG_PLAIN);
        final Context context = this.requireContext();
        this.player = new VideoPlayer(this, context, this.eglBase.getEglBaseContext());
        int rotation;
        // On first creation there is no saved state, so rotation, pause and aspect ratio default
        // to 0, false and 0; the keys match onSaveInstanceState.
        if (savedInstanceState == null) {
            rotation = 0;
        }
        else {
            rotation = savedInstanceState.getInt("userRotation");
        }
        this.userRotation = rotation;
        boolean wasPaused;
        if (savedInstanceState != null) {
            wasPaused = savedInstanceState.getBoolean("paused");
        }
        else {
            wasPaused = false;
        }
        this.paused = wasPaused;
        int ratio;
        if (savedInstanceState != null) {
            ratio = savedInstanceState.getInt("aspectRatio");
        }
        else {
            ratio = 0;
        }
        this.aspectRatio = ratio;
        Looper looper = Looper.myLooper();
        // requireNonNull fails fast when onCreate runs on a thread without a Looper.
        Objects.requireNonNull(looper);
        // This executor is handed to player.open in onViewCreated.
        this.executor = new TaskExecutor(looper, true);
        Looper handlerLooper = Looper.myLooper();
        Objects.requireNonNull(handlerLooper);
        new Handler(handlerLooper);
        // onCreate precedes onViewCreated, so the player is prepared before open is called.
        this.player.prepare();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Inflated without attaching; the fragment framework adds the returned view to the parent.
        final View inflate = layoutInflater.inflate(R.layout.fragment_gdrive_recordings_video_player, viewGroup, false);
        inflate.setOnClickListener(new ClickEmitter(0));
        ((ImageView) inflate.findViewById(R.id.gdrive_recordings_video_player_fragment_aspectratio_imageview))
                .setOnClickListener(new ViewClickListener(this, 0));
        // The play/pause listener also receives this view.
        final View playPause = (ImageView) inflate.findViewById(R.id.gdrive_recordings_video_player_fragment_playpause_imageview);
        playPause.setOnClickListener(new ClickHandler2(this, 1, playPause));
        ((ImageView) inflate.findViewById(R.id.gdrive_recordings_video_player_fragment_rotate_imageview))
                .setOnClickListener(new ViewClickListener(this, 1));
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // The player is released before the EGL base whose context it was given, and the field is
        // cleared afterwards.
        this.player.release();
        this.eglBase.release();
        this.eglBase = null;
        super.onDestroy();
    }

    /**
     * Runs before onDestroy, so the renderer is released while the EGL base still exists; it
     * relies on onViewCreated having set surfaceView and renderer.
     */
    @Override
    public final void onDestroyView() {
        this.seekBar = null;
        this.durationText = null;
        this.totalDurationText = null;
        this.seekLayout = null;
        this.statusLayout = null;
        this.statusText = null;
        this.frameLayout = null;
        // Detaching the renderer from the holder first keeps surface callbacks from reaching a
        // released renderer.
        this.surfaceView.getHolder().removeCallback(this.renderer);
        this.surfaceView = null;
        this.renderer.release();
        this.renderer = null;
        super.onDestroyView();
    }

    /**
     * Undoes onResume: clears keep-screen-on and posts en=false under the fullscreen key to the
     * parent manager.
     */
    @Override
    public final void onPause() {
        this.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final Bundle bundle = new Bundle();
        bundle.putBoolean("en", false);
        this.getParentManager().setFragmentResult(REQUEST_FULLSCREEN_KEY, bundle);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final ActionBarHost host = (ActionBarHost) this.requireActivity();
        // The title is set only when the fragment sits directly in the activity's support manager;
        // the activity must implement ActionBarHost or the cast fails.
        if (host.getSupportManager() == this.getParentManager()) {
            host.setTitle(this.getString(R.string.gdrive_recordings_video_player_fragment_title));
        }
        final Bundle bundle = new Bundle();
        // en=true asks the parent for fullscreen while this fragment is resumed.
        bundle.putBoolean("en", true);
        this.getParentManager().setFragmentResult(REQUEST_FULLSCREEN_KEY, bundle);
        this.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // These keys are read back in onCreate.
        bundle.putInt("userRotation", this.userRotation);
        bundle.putBoolean("paused", this.paused);
        bundle.putInt("aspectRatio", this.aspectRatio);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Creates the renderer named "live" on the shared EGL context and registers it as the surface
     * holder's callback, so it follows the surface as it is created and destroyed.
     */
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        (this.renderer = new SurfaceEglRenderer("live")).init(this.eglBase.getEglBaseContext(), EglBase.CONFIG_PLAIN, new GlRectDrawer());
        this.surfaceView = (SurfaceView) this.requireView().findViewById(R.id.gdrive_recordings_video_player_fragment_surfaceview);
        this.surfaceView.getHolder().addCallback(this.renderer);
        // Next, the status row is shown with the loading text and the seek row is disabled, before
        // the stream is opened.
        this.frameLayout = (FrameLayout) this.requireView().findViewById(R.id.gdrive_recordings_video_player_fragment_framelayout);
        (this.statusLayout = (LinearLayout) view.findViewById(R.id.gdrive_recordings_video_player_fragment_status_linearlayout)).setVisibility(View.VISIBLE);
        (this.statusText = (TextView) view.findViewById(R.id.gdrive_recordings_video_player_fragment_status_textview)).setText(R.string.gdrive_recordings_video_player_fragment_loading);
        this.seekBar = (SeekBar) view.findViewById(R.id.gdrive_recordings_video_player_fragment_play_seekbar);
        this.durationText = (TextView) view.findViewById(R.id.gdrive_recordings_video_player_fragment_play_duration_textview);
        this.totalDurationText = (TextView) view.findViewById(R.id.gdrive_recordings_video_player_fragment_play_duration_total_textview);
        (this.seekLayout = (LinearLayout) view.findViewById(R.id.gdrive_recordings_video_player_fragment_play_seek_linearlayout)).setEnabled(false);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(0, this));
        // Packs the uri and headers for the player; open also receives the callback and the
        // executor made in onCreate.
        final ObjectWrapper objectWrapper = new ObjectWrapper(15, this.uri, this.headers, false);
        this.player.open(objectWrapper, new PlayerCallback(this), this.executor);
    }
}
