/*
 * Fragment that plays a recording, identified by a system id and a URI, into a SurfaceView through
 * a WebRTC EGL renderer. onCreate reads its arguments, restores rotation, pause and aspect-ratio
 * state, and starts a one-second polling loop. onViewCreated builds the renderer and binds the
 * views. onResume and onPause queue start and stop tasks on the repository's executor, register or
 * unregister the playback listener and seek listener, toggle fullscreen through a fragment result,
 * and set or clear keep-screen-on. onDestroy detaches and releases the renderer and then the EGL
 * base.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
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

import java.util.Locale;

import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.SurfaceEglRenderer;

public class VideoPlayerFragment extends BaseFragment {
    /**
     * Fragment-result key; onResume sends "en" true under it and onPause sends false.
     */
    public static final String fullscreenRequestKey;

    /** Log tag: the simple class name. */
    public static final String TAG = VideoPlayerFragment.class.getSimpleName();

    public long systemId;
    public Uri mediaUri;
    public BackgroundWorker playerViewModel;
    public boolean isSeeking;
    /** Duration of the recording as the device last reported it, in ms; 0 while unknown. */
    public long durationMs;
    /**
     * Starts at -1 on every creation and is not saved in the instance state.
     */
    public int rotationCache;
    /**
     * Saved in onSaveInstanceState and restored in onCreate; 0 when there is no saved state.
     */
    public int userRotation;
    public boolean paused;
    public SurfaceEglRenderer renderer;
    public EglBase eglBase;
    public SurfaceView surfaceView;
    public FrameLayout frameLayout;
    public LinearLayout statusLayout;
    public TextView statusText;
    public SeekBar seekBar;
    public TextView positionText;
    public TextView durationText;
    public LinearLayout seekLayout;
    /**
     * Persisted in the same way as userRotation, with 0 as the default.
     */
    public int aspectRatio;
    public ResolutionPicker sessionHolder;
    /**
     * Passed to every task and to the listener registration that this fragment queues on the
     * repository.
     */
    public TaskExecutor taskToken;
    /**
     * Token attached to the polling runnable, so removeCallbacksAndMessages cancels only those
     * posts.
     */
    public Object handlerToken;
    public RemoteEventListener playbackListener;
    public Handler mainHandler;

    public VideoPlayerFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.systemId = this.requireArgs().getLong("systemId");
        this.mediaUri = (Uri) AppUtils.getParcelableCompat(this.requireArgs(), "uri", Uri.class);
        this.isSeeking = false;
        this.rotationCache = -1;
        // Without saved state, rotation and aspect ratio start at 0 and paused starts false.
        this.userRotation = (savedInstanceState == null) ? 0 : savedInstanceState.getInt("userRotation");
        this.paused = savedInstanceState != null && savedInstanceState.getBoolean("paused");
        this.aspectRatio = (savedInstanceState == null) ? 0 : savedInstanceState.getInt("aspectRatio");

        var activity = this.requireHostActivity();
        this.playerViewModel = new ViewModelProviderFactory(activity).get(BackgroundWorker.class);

        var viewModel = this.playerViewModel;
        var repo = viewModel.repo;
        var context = repo.eglBase.getEglBaseContext();
        // The EGL base is created sharing the repository's EGL context, and the renderer is later
        // initialized with it.
        this.eglBase = EglBase.create(context, EglBase.CONFIG_PLAIN);

        this.taskToken = DialogUtils.createTaskExecutor();
        var looper = Looper.myLooper();
        // requireNonNull fails if onCreate runs on a thread that has no Looper.
        this.mainHandler = new Handler(Objects.requireNonNull(looper));

        this.playbackListener = new RemoteEventListener(3, this);
        this.handlerToken = new Object();
        // Polling starts here, before any view exists, and sends its first request at once.
        this.schedulePositionUpdates();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        var view = inflater.inflate(R.layout.fragment_device_local_recordings_video_player_remote, container, false);

        view.setOnClickListener(new ClickEmitter(1));

        var aspectRatioImageView = (ImageView) view.findViewById(R.id.remote_device_local_recordings_video_player_fragment_aspectratio_imageview);
        aspectRatioImageView.setOnClickListener(new ToggleClickListener(this, 0));

        var playPauseImageView = (ImageView) view.findViewById(R.id.remote_device_local_recordings_video_player_fragment_playpause_imageview);
        // The play/pause handler is given its own image view.
        playPauseImageView.setOnClickListener(new ClickHandler2(this, 4, playPauseImageView));

        var rotateImageView = (ImageView) view.findViewById(R.id.remote_device_local_recordings_video_player_fragment_rotate_imageview);
        rotateImageView.setOnClickListener(new ToggleClickListener(this, 1));

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Cancels the pending one-second poll, which was posted with handlerToken.
        this.mainHandler.removeCallbacksAndMessages(this.handlerToken);
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        this.seekBar = null;
        this.positionText = null;
        this.durationText = null;
        this.seekLayout = null;
        this.statusLayout = null;
        this.statusText = null;
        this.frameLayout = null;
        // The renderer is detached from the holder before release, and released before eglBase,
        // whose context it was initialized with. This code needs onViewCreated to have run,
        // because surfaceView and renderer are set there.
        this.surfaceView.getHolder().removeCallback(this.renderer);
        this.surfaceView = null;
        this.renderer.release();
        this.renderer = null;
        this.eglBase.release();
        this.eglBase = null;
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        this.requireHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        var bundle = new Bundle();
        bundle.putBoolean("en", false);
        // Signals the fullscreen listener to leave fullscreen while this fragment is paused.
        this.getFragmentManager().setFragmentResult(fullscreenRequestKey, bundle);

        // The seek listener is removed so seek events stop reaching the fragment while paused.
        this.seekBar.setOnSeekBarChangeListener(null);
        var repo = this.playerViewModel.repo;
        repo.unregisterListener(this.playbackListener);

        this.statusLayout.setVisibility(View.GONE);
        var recordingId = this.systemId;
        var resolver = new Converter(2);
        var taskToken = this.taskToken;
        // Queues command 4 for this system on the repository executor.
        repo.executor.execute(new PlayerCommandTask(repo, recordingId, taskToken, resolver, 4));
        repo = this.playerViewModel.repo;
        recordingId = this.systemId;
        resolver = new Converter(2);
        taskToken = this.taskToken;
        // onPause queues SetPausedTask with false, and onResume queues it with true.
        repo.executor.execute(new SetPausedTask(repo, recordingId, false, taskToken, resolver, 2));

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The loading status is shown on every resume; onPause hides it again.
        this.statusLayout.setVisibility(View.VISIBLE);
        this.statusText.setText(R.string.remote_device_local_recordings_video_player_fragment_loading);
        var repo = this.playerViewModel.repo;
        var recordingId = this.systemId;
        var resolver = new Converter(2);
        var taskToken = this.taskToken;
        repo.executor.execute(new SetPausedTask(repo, recordingId, true, taskToken, resolver, 2));
        repo = this.playerViewModel.repo;
        recordingId = this.systemId;
        var videoId = this.mediaUri;
        var callback = new DownloadCallback(1, this);
        taskToken = this.taskToken;
        // Requests playback of mediaUri, with DownloadCallback receiving the result.
        repo.executor.execute(new QueuedTask(repo, recordingId, videoId, taskToken, callback, 1));
        this.seekBar.setOnSeekBarChangeListener(new RemoteSeekBarListener(this));
        repo = this.playerViewModel.repo;
        var listener = this.playbackListener;
        var callback2 = this.taskToken;
        // The listener registered here is the one onPause unregisters, so each pair of calls stays
        // balanced.
        repo.registerListener(listener, callback2);

        var bundle = new Bundle();
        bundle.putBoolean("en", true);
        this.getFragmentManager().setFragmentResult(fullscreenRequestKey, bundle);
        // The screen is kept on only between onResume and onPause.
        this.requireHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These three values are the only state restored in onCreate.
        outState.putInt("userRotation", this.userRotation);
        outState.putBoolean("paused", this.paused);
        outState.putInt("aspectRatio", this.aspectRatio);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle args) {
        // The renderer outlives the view until onDestroy, so one left from an earlier view is
        // detached and released before it is replaced.
        if (this.renderer != null) {
            this.surfaceView.getHolder().removeCallback(this.renderer);
            this.renderer.release();
        }
        this.renderer = new SurfaceEglRenderer("live");
        this.renderer.init(this.eglBase.getEglBaseContext(), EglBase.CONFIG_PLAIN, new GlRectDrawer());
        var view2 = (SurfaceView) this.requireView().findViewById(R.id.remote_device_local_recordings_video_player_fragment_surfaceview);
        this.surfaceView = view2;
        view2.getHolder().addCallback(this.renderer);
        this.frameLayout = this.requireView().findViewById(R.id.remote_device_local_recordings_video_player_fragment_framelayout);
        var linearLayout = (LinearLayout) view.findViewById(R.id.remote_device_local_recordings_video_player_fragment_status_linearlayout);
        this.statusLayout = linearLayout;
        // The status row starts hidden; onResume shows it.
        linearLayout.setVisibility(View.GONE);
        this.statusText = (TextView) view.findViewById(R.id.remote_device_local_recordings_video_player_fragment_status_textview);
        this.seekBar = (SeekBar) view.findViewById(R.id.remote_device_local_recordings_video_player_fragment_play_seekbar);
        this.positionText = (TextView) view.findViewById(R.id.remote_device_local_recordings_video_player_fragment_play_duration_textview);
        this.durationText = (TextView) view.findViewById(R.id.remote_device_local_recordings_video_player_fragment_play_duration_total_textview);
        this.seekLayout = (LinearLayout) view.findViewById(R.id.remote_device_local_recordings_video_player_fragment_play_seek_linearlayout);
        // The seek row starts disabled.
        this.seekLayout.setEnabled(false);
    }

    // Requests a statistics sample of the device connection and posts a follow-up task one second
    // later.
    public final void schedulePositionUpdates() {
        var repo = this.playerViewModel.repo;
        var recordingId = this.systemId;
        var resolver = new ConsumerDispatcher2(11, this);
        var callback = this.taskToken;
        // Queues repository request 7, whose result goes to a ConsumerDispatcher2 bound to this
        // fragment.
        repo.executor.execute(new RepositoryTask(repo, recordingId, callback, resolver, 7));
        // Any earlier pending poll is dropped first, so at most one poll is ever queued.
        this.mainHandler.removeCallbacksAndMessages(this.handlerToken);

        var runnable = new DispatchRunnable(9, this);
        // The poll runs 1000 ms after now in uptime: uptime 5000 schedules it for 6000.
        this.mainHandler.postAtTime(runnable, this.handlerToken, SystemClock.uptimeMillis() + 1000);
    }

    static {
        // Locale.ENGLISH fixes the formatting; the result is
        // "rdlrvpf-VideoPlayerFragment-requestfullscreen".
        String format = String.format(Locale.ENGLISH, "%s-%s-%s", "rdlrvpf", VideoPlayerFragment.class.getSimpleName(), "requestfullscreen");
        fullscreenRequestKey = format;
    }
}
