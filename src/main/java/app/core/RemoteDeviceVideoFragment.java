/*
 * A fragment that plays the video stream for the peer in systemId on a SurfaceView. The renderer
 * uses an EGL context that shares the activity-scoped worker's context, and overlay controls sit
 * on top for aspect, rotation, fullscreen, volume, mic, mirror, resolution, camera, flash and
 * capture. onCreate builds the helpers, starts the streamer, connection manager, mixer and
 * orientation sensor, and begins a one-second update loop keyed by updateToken. onViewCreated
 * attaches the renderer, gestures and settings. onResume and onPause register and unregister
 * listeners and start or stop the peer's recording tasks. Teardown runs in two steps:
 * onDestroyView stops the helpers and releases EGL, then onDestroy detaches callbacks and releases
 * the renderer.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.SurfaceEglRenderer2;

public class RemoteDeviceVideoFragment extends BaseFragment {
    /**
     * Key for the fragment result sent by sendFullscreenRequest; a parent listener must register
     * under the same key to receive it.
     */
    public static final String FULLSCREEN_REQUEST_KEY;
    /** Log tag of this screen. */
    public static final String TAG = RemoteDeviceVideoFragment.class.getSimpleName();
    /**
     * Zero means the camera is fine; the negative codes are turned into messages by
     * updateStatusText.
     */
    public int cameraStatus;
    public TaskExecutor looperHandler;
    public EglBase eglBase;
    public SurfaceEglRenderer2 surfaceRenderer;
    public SurfaceView surfaceView;
    public FrameLayout overlayLayout;
    public ApiInfo cameraContext;
    public RotationChangeListener frameListener;
    public CameraSessionHandler cameraSession;
    public AcknowledgeCallback sessionCallback;
    /**
     * Read from the fragment arguments; identifies the peer in every RecordingTask sent to the
     * repository.
     */
    public long systemId;
    public String displayName;
    public long lastTimestamp;
    public long startTime;
    public TaggedHolder settingsManager;
    public BackgroundWorker viewModel;
    public boolean streaming;
    public CameraImageReader orientationSensor;
    public CameraSettings selectedDevice;
    public CameraCapabilities deviceList;
    public ResolutionPicker pendingSwitch;
    public ResolutionPicker pendingCapture;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public int previewWidth;
    public int previewHeight;
    public AlarmController streamer;
    public ConnectionManager connectionManager;
    public TaggedWrapper videoCapturerFactory;
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public AudioMixer mixer;

    public boolean flashEnabled;
    public RemoteEventListener controlsAction;

    public boolean mirrorMode;
    public int sensorRotation;
    public int rotation;
    /**
     * Restored from saved state, and 0 when there is none.
     */
    public int aspectRatio;
    public boolean fullscreen;
    public TaggedHolder2 audioController;
    /**
     * Starts true on a fresh create, so audio begins muted until the user unmutes.
     */
    public boolean volumeMuted;
    public boolean micMuted;
    public AudioVolumeListener audioListener;
    public Handler mainHandler;
    public int retryCount;
    public int pendingRetries;
    /**
     * Token for the posted update ticks; null means the loop is stopped, and scheduleUpdate then
     * does nothing.
     */
    public Object updateToken;

    static {
        String simpleName = RemoteDeviceVideoFragment.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        // The key is built from the class's simple name plus a fixed suffix, so it stays the same
        // for every instance.
        FULLSCREEN_REQUEST_KEY = StringHelper.concat("", simpleName, "-requestfullscreen");
    }

    /**
     * Scans deviceList.formats in order and returns the first format whose id equals the selected
     * device's id. It returns null when nothing matches, for example with the empty list set in
     * onCreate; each format id must be non-null, since equals is called on it.
     */
    public static CameraFormat findSelectedItem(RemoteDeviceVideoFragment fragment) {
        CameraFormat result = null;
        for (final Object element : fragment.deviceList.formats) {
            final CameraFormat item = (CameraFormat) element;
            if (item.id.equals(fragment.selectedDevice.id)) {
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * Turns the controls and the statistics text views so they stay upright. It combines the
     * sensor's rotation with the session's rotation, which is read under the session lock. With
     * sensor 90 and orientation 0, each view gets 270; with sensor 270 and orientation 90, it gets
     * 0. A sensor value other than 0, 90, 180 or 270 leaves the views unchanged.
     */
    public static void applyViewRotation(RemoteDeviceVideoFragment fragment) {
        final int sensorRotation = fragment.orientationSensor.getRotation();
        // The sensor is read before this check, but views are only touched while the fragment is
        // attached.
        if (fragment.getContext() == null) {
            return;
        }
        final CameraSessionHandler deviceManager = fragment.cameraSession;
        final int orientation;
        // The session's rotation is shared with its own thread, so it is read under the same lock
        // the session uses.
        synchronized (deviceManager.lock) {
            orientation = deviceManager.rotation;
        }

        final ArrayList<View> views = new ArrayList<>();
        views.addAll(fragment.getControlViews());
        final ArrayList<View> statisticsViews = new ArrayList<>();
        final View rootView = fragment.getView();
        // With no view, both lists stay empty (getControlViews also returns an empty list), so the
        // loop does nothing.
        if (rootView != null) {
            TextView remoteStatisticsFpsTextView = rootView.findViewById(R.id.remote_device_video_live_fragment_rfps_textview);
            TextView remoteStatisticsResolutionTextView = rootView.findViewById(R.id.remote_device_video_live_fragment_rresolution_textview);
            TextView remoteStatisticsBitrateTextView = rootView.findViewById(R.id.remote_device_video_live_fragment_rbitrate_textview);
            statisticsViews.add(remoteStatisticsFpsTextView);
            statisticsViews.add(remoteStatisticsResolutionTextView);
            statisticsViews.add(remoteStatisticsBitrateTextView);
        }
        views.addAll(statisticsViews);

        for (final View view : views) {
            if (sensorRotation == 0) {
                view.setRotation(0 - orientation);
            } else if (sensorRotation == 90) {
                view.setRotation(270 - orientation);
            } else if (sensorRotation == 180) {
                view.setRotation(180 - orientation);
            } else if (sensorRotation == 270) {
                view.setRotation(90 - orientation);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both handlers bind to the calling thread's looper; requireNonNull fails fast if that
        // thread has none.
        this.looperHandler = new TaskExecutor(Objects.requireNonNull(Looper.myLooper()), true);
        this.mainHandler = new Handler(Objects.requireNonNull(Looper.myLooper()));

        // requireArguments throws when no arguments were given; a missing systemId reads as 0.
        this.systemId = this.requireArguments().getLong("systemId");
        this.displayName = this.requireArguments().getString("displayName");
        if (savedInstanceState != null) {
            // A saved display name overrides the one from the arguments.
            this.displayName = savedInstanceState.getString("displayName");
        }

        final Context context = this.requireContext();
        this.cameraContext = new ApiInfo(context);
        this.settingsManager = new TaggedHolder(this.cameraContext);
        this.videoCapturerFactory = new TaggedWrapper(this.cameraContext);
        this.cameraStatus = 0;

        this.selectedDevice = new CameraSettings();

        final List<CameraFormat> temporary1 = Collections.emptyList();
        // Starts with no formats, so findSelectedItem returns null until the list is replaced.
        this.deviceList = new CameraCapabilities(temporary1);
        this.startTime = 0L;
        this.retryCount = 0;
        this.lastTimestamp = 0L;

        this.viewModel = new ViewModelProviderFactory(this.getHostActivity()).get(BackgroundWorker.class);
        // The new EGL context shares the worker's context, so textures made there can be drawn by
        // this fragment's renderer.
        this.eglBase = EglBase.create(this.viewModel.instance.eglBase.getEglBaseContext(), EglBase.CONFIG_PLAIN);

        this.aspectRatio = savedInstanceState == null ? 0 : savedInstanceState.getInt("aspectRatio");
        PermissionContract contract = new PermissionContract(0);
        this.permissionLauncher = (androidx.activity.result.ActivityResultLauncher) this.registerForActivityResult(contract, new ActivityContract(14));

        this.streamer = new AlarmController(context, 1);
        // The streamer, connection manager, mixer and orientation sensor started here are stopped
        // in onDestroyView, so each start must keep its matching stop.
        this.streamer.start();

        this.connectionManager = new ConnectionManager(context, eglBase.getEglBaseContext());
        this.connectionManager.start();

        this.mixer = new AudioMixer(context);
        this.mixer.start();

        this.flashEnabled = false;
        this.pendingRetries = 0;
        this.sensorRotation = 0;
        this.rotation = 0;
        this.orientationSensor = new CameraImageReader(this.requireContext());
        this.orientationSensor.start();

        this.frameListener = new RotationChangeListener(this);

        this.cameraSession = new CameraSessionHandler(this.getHostActivity(), Objects.requireNonNull(Looper.myLooper()));
        // Initialization runs on the session's own executor; onDestroyView sends the matching task
        // with code 1 on the same executor.
        this.cameraSession.executor.execute(new SessionInitTask(this.cameraSession, 2, (byte) 0));

        this.sessionCallback = new AcknowledgeCallback(17, this);

        // Fullscreen and mirror default to false, while volumeMuted and micMuted below default to
        // true, when there is no saved state.
        this.fullscreen = !(savedInstanceState == null) && savedInstanceState.getBoolean("fullscreen");
        this.mirrorMode = !(savedInstanceState == null) && savedInstanceState.getBoolean("mirrorMode");

        this.audioController = new TaggedHolder2(this.requireContext(), Looper.myLooper());
        this.volumeMuted = savedInstanceState == null || savedInstanceState.getBoolean("volumeMute");
        // The key must stay identical to the one used for micMuted in onSaveInstanceState, or the
        // restored mic state is lost.
        this.micMuted = savedInstanceState == null || savedInstanceState.getBoolean("");
        this.audioListener = new AudioVolumeListener(this);

        this.controlsAction = new RemoteEventListener(6, this);

        // Start the update loop
        this.updateToken = new Object();
        // The first tick fires one second after creation; onDestroyView cancels the loop.
        this.scheduleUpdate();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView;

        // Both layouts must contain every id looked up below, since a missing view gives null and
        // the next setOnClickListener call would throw.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rootView = inflater.inflate(R.layout.fragment_device_video_live_remote_landscape, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_device_video_live_remote_portrait, container, false);
        }

        // Aspect Ratio
        final ImageView surfaceViewAspectImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_aspect_ratio_imageview);
        surfaceViewAspectImageView.setOnClickListener(new ControlClickListener(this, 4));

        // Rotation
        final ImageView rotateImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_rotate_imageview);
        rotateImageView.setOnClickListener(new ControlClickListener(this, 5));

        // Fullscreen
        final ImageView fullscreenImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_toggle_fullscreen_imageview);
        // Icons are chosen from the restored state, so after rotation they match what the fields
        // say.
        if (this.fullscreen) {
            fullscreenImageView.setImageResource(R.drawable.ic_baseline_fullscreen_exit_24_white);
        } else {
            fullscreenImageView.setImageResource(R.drawable.ic_baseline_fullscreen_24_white);
        }
        fullscreenImageView.setOnClickListener(new LiveToggleClickListener(this, fullscreenImageView, 3));

        // Volume
        final ImageView volumeImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_volume_imageview);
        if (this.volumeMuted) {
            volumeImageView.setImageResource(R.drawable.ic_baseline_volume_off_24_white);
        } else {
            volumeImageView.setImageResource(R.drawable.ic_baseline_volume_up_24_white);
        }
        volumeImageView.setOnClickListener(new LiveToggleClickListener(this, volumeImageView, 0));

        final SeekBar volumeSeekBar = rootView.findViewById(R.id.remote_device_video_live_fragment_volume_seekbar);
        // The seek bar runs from 0 to the device's maximum music-stream volume, so each step is
        // one system volume step.
        volumeSeekBar.setMax(((AudioManager) this.audioController.secondary).getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(2, this));

        // Mic
        final ImageView micImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_mic_imageview);
        if (this.micMuted) {
            micImageView.setImageResource(R.drawable.ic_baseline_mic_off_24_white);
        } else {
            micImageView.setImageResource(R.drawable.ic_baseline_mic_24_white);
        }
        micImageView.setOnClickListener(new LiveToggleClickListener(this, micImageView, 1));

        // Mirror
        final ImageView mirrorImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_toggle_mirror_imageview);
        mirrorImageView.setOnClickListener(new ControlClickListener(this, 0));

        // Resolution
        final ImageView resolutionImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_resolution_imageview);
        resolutionImageView.setOnClickListener(new ControlClickListener(this, 1));
        final Context context1 = this.requireContext();
        final DisplayMetrics metrics = context1.getResources().getDisplayMetrics();
        final float density = metrics.density;
        // Draws a 48dp square badge; the zero size is the starting value, before any resolution is
        // known.
        final Size size = new Size(AppUtils.dpToPx(context1, 48), AppUtils.dpToPx(context1, 48));
        final Bitmap bitmap = SizeBadgeRenderer.createBadgeBitmap(size, new Size(0, 0), density);
        resolutionImageView.setImageBitmap(bitmap);

        // Camera
        final ImageView switchCameraImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_switch_camera_imageview);
        switchCameraImageView.setOnClickListener(new ControlClickListener(this, 2));

        // Flash
        final ImageView toggleFlashImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_toggle_flash_imageview);
        toggleFlashImageView.setOnClickListener(new ControlClickListener(this, 3));

        // Capturing
        final ImageView captureImgImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_capture_img_imageview);
        captureImgImageView.setOnClickListener(new LiveToggleClickListener(this, captureImgImageView, 2));

        final ImageView captureVideoImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_capture_video_imageview);
        captureVideoImageView.setOnClickListener(new ActionClickListener(this, captureVideoImageView, context1, 1));

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Stop the update loop
        this.mainHandler.removeCallbacksAndMessages(this.updateToken);
        this.updateToken = null;

        // Sends the session its shutdown task, matching the code-2 task sent in onCreate.
        this.cameraSession.executor.execute(new SessionInitTask(this.cameraSession, 1, (byte) 0));

        this.orientationSensor.stop();

        this.streamer.stop();

        this.connectionManager.stop();

        this.mixer.stop();


        // EGL is released only after the helpers that used its context have been stopped.
        this.eglBase.release();
        this.eglBase = null;

        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // Callbacks are detached before the views are dropped, so no late camera or rotation event
        // touches released views.
        this.cameraSession.setCallback(null, this.looperHandler);

        this.orientationSensor.setListener(null, this.looperHandler);

        this.overlayLayout = null;
        this.surfaceView.setOnTouchListener(null);
        this.scaleDetector = null;
        this.gestureDetector = null;
        this.surfaceView.setOnCreateContextMenuListener(null);
        // The renderer is removed as a surface callback before release, so surface changes cannot
        // reach a released renderer.
        this.surfaceView.getHolder().removeCallback(this.surfaceRenderer);
        this.surfaceView = null;
        this.surfaceRenderer.release();
        this.surfaceRenderer = null;

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Clears the keep-screen-on flag that onResume sets.
        this.getHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final View view = this.requireView();
        final ImageView captureVideoImageView = view.findViewById(R.id.remote_device_video_live_fragment_capture_video_imageview);
        captureVideoImageView.setImageResource(R.drawable.ic_baseline_video_camera_back_24_white);

        this.connectionManager.execute(new ControlAction(1), this.looperHandler);
        this.streaming = false;
        // The parent is told to leave fullscreen, but this.fullscreen is left unchanged, so
        // onResume can restore it.
        this.sendFullscreenRequest(false);

        // Audio is forced to muted without changing volumeMuted or micMuted, so onResume
        // re-applies the user's choice.
        this.setVolumeMuted(true);
        this.setMicMuted(true);

        final RecordingRepository repository = this.viewModel.instance;
        // Undoes onResume in reverse: the listener is removed, the same two recording tasks are
        // sent with false, and then the audio listener and its pending handler messages are
        // cleared.
        repository.removeListener(this.controlsAction);
        final long systemPeerId = this.systemId;
        repository.executor.execute(new RecordingTask(repository, systemPeerId, false, 2));
        final long systemPeerId1 = this.systemId;
        repository.executor.execute(new RecordingTask(repository, systemPeerId1, false, 0));

        ((HashMap<AudioVolumeListener, TaskExecutor>) this.audioController.extraTwo).remove(this.audioListener);
        ((Handler) this.audioController.primary).removeCallbacksAndMessages(null);

        // super.onPause runs last, after this fragment's own work.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        ((HashMap<AudioVolumeListener, TaskExecutor>) this.audioController.extraTwo).put(this.audioListener, this.looperHandler);
        for (Integer streamType : (Iterable<Integer>) (ArrayListImpl) this.audioController.tertiary) {
            ((HashMap<Integer, Integer>) this.audioController.extra).put(streamType, -1);
        }
        this.audioController.checkVolumeChanges();

        final RecordingRepository repository = this.viewModel.instance;
        final long systemPeerId = this.systemId;
        // Starts the two recording tasks for this peer that onPause stops, and then adds the
        // controls listener.
        repository.executor.execute(new RecordingTask(repository, systemPeerId, true, 2));
        final long systemPeerId1 = this.systemId;
        repository.executor.execute(new RecordingTask(repository, systemPeerId1, true, 0));
        repository.addListener(this.controlsAction, this.looperHandler);

        // Re-applies the saved mute and fullscreen states that onPause overrode.
        this.setVolumeMuted(this.volumeMuted);
        this.setMicMuted(this.micMuted);
        this.sendFullscreenRequest(this.fullscreen);

        this.getHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Each key here must match the one read in onCreate; micMuted's key in particular must
        // match its read exactly.
        outState.putBoolean("volumeMute", this.volumeMuted);
        outState.putBoolean("", this.micMuted);
        outState.putBoolean("fullscreen", this.fullscreen);
        outState.putBoolean("mirrorMode", this.mirrorMode);
        outState.putInt("aspectRatio", this.aspectRatio);
        outState.putString("displayName", this.displayName);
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Needs the eglBase made in onCreate; the renderer draws with the shared context.
        this.surfaceRenderer = new SurfaceEglRenderer2("live");
        this.surfaceRenderer.init(this.eglBase.getEglBaseContext(), EglBase.CONFIG_PLAIN, new GlRectDrawer());

        final View rootView = this.requireView();
        this.surfaceView = rootView.findViewById(R.id.remote_device_video_live_fragment_surfaceview);
        // As a holder callback, the renderer follows the surface as it is created, resized and
        // destroyed.
        this.surfaceView.getHolder().addCallback(this.surfaceRenderer);
        this.scaleDetector = new ScaleGestureDetector(this.requireContext(), new ScaleListener(1, this));
        this.gestureDetector = new GestureDetector(this.requireContext(), new PanZoomGestureListener(1, this));
        this.surfaceView.setOnTouchListener(new TouchListener(2, this));
        // Registers the surface for a context menu; onCreateContextMenu builds that menu only for
        // this view.
        this.surfaceView.setOnCreateContextMenuListener(this);

        this.overlayLayout = rootView.findViewById(R.id.remote_device_video_live_fragment_framelayout);

        // Apply settings
        ((ObjectWrapper) this.settingsManager.jsonStore).ensureJsonLoaded();
        final boolean showDebugInfo = ((ObjectWrapper) this.settingsManager.jsonStore).getBoolean("remote_preview_show_debug", false);
        final View currentView = this.getView();
        if (currentView != null) {
            final View statisticsLayout = currentView.findViewById(R.id.remote_device_video_live_fragment_debug_linearlayout);
            statisticsLayout.setVisibility(showDebugInfo ? View.VISIBLE : View.GONE);
        }

        ((ObjectWrapper) this.settingsManager.jsonStore).ensureJsonLoaded();
        final boolean showViewfinder = ((ObjectWrapper) this.settingsManager.jsonStore).getBoolean("remote_preview_show_hud", true);
        this.setControlsVisible(showViewfinder);

        // Show the current camera status
        this.updateStatusText();

        // The listeners are attached last, after the views they update exist; onDestroy detaches
        // them.
        this.orientationSensor.setListener(this.frameListener, this.looperHandler);

        this.cameraSession.setCallback(this.sessionCallback, this.looperHandler);
    }

    public final void sendFullscreenRequest(boolean fullscreen){
        Bundle bundle = new Bundle();
        // The parent must read the flag under this same bundle key.
        bundle.putBoolean("",fullscreen);
        this.getParentFragmentManager().setFragmentResult(FULLSCREEN_REQUEST_KEY,bundle);
    }

    /**
     * Collects the eleven control images in a fixed order for applyViewRotation and
     * setControlsVisible; returns an empty list when there is no view.
     */
    public final ArrayList<View> getControlViews() {
        final ArrayList<View> result = new ArrayList<>();

        final View rootView = this.getView();
        if (rootView != null) {
            final ImageView toggleFlashImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_toggle_flash_imageview);
            final ImageView switchCameraImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_switch_camera_imageview);
            final ImageView resolutionImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_resolution_imageview);
            final ImageView captureImgImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_capture_img_imageview);
            final ImageView captureVideoImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_capture_video_imageview);
            final ImageView fullscreenImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_toggle_fullscreen_imageview);
            final ImageView mirrorImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_toggle_mirror_imageview);
            final ImageView surfaceViewAspectImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_aspect_ratio_imageview);
            final ImageView rotateImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_rotate_imageview);
            final ImageView micImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_mic_imageview);
            final ImageView volumeImageView = rootView.findViewById(R.id.remote_device_video_live_fragment_volume_imageview);
            result.add(toggleFlashImageView);
            result.add(switchCameraImageView);
            result.add(resolutionImageView);
            result.add(captureImgImageView);
            result.add(captureVideoImageView);
            result.add(fullscreenImageView);
            result.add(mirrorImageView);
            result.add(surfaceViewAspectImageView);
            result.add(rotateImageView);
            result.add(micImageView);
            result.add(volumeImageView);
        }

        return result;
    }

    public final void setMicMuted(boolean enabled) {
        final RecordingRepository repository = this.viewModel.instance;
        // Runs asynchronously on the repository executor; the flag is passed through as given.
        repository.executor.execute(new MicMuteTask(2, repository, enabled));
    }

    public final void setVolumeMuted(boolean muted) {
        final RecordingRepository repository = this.viewModel.instance;
        final long systemPeerId = this.systemId;
        // The flag is inverted before it is sent: muted true sends false and muted false sends
        // true.
        repository.executor.execute(new RecordingTask(repository, systemPeerId, !muted, 1));
    }

    /**
     * Hides or shows the four settings layouts and every control image; GONE also frees their
     * space in the layout.
     */
    public final void setControlsVisible(boolean visible) {
        final ArrayList<View> views = new ArrayList<>();

        final View rootView = this.getView();
        if (rootView != null) {
            final View permanentSettingsLayout = rootView.findViewById(R.id.remote_device_video_live_fragment_permanent_settings_linearlayout);
            final View nonpermanentSettingsLayout = rootView.findViewById(R.id.remote_device_video_live_fragment_nonpermanent_settings_linearlayout);
            final View settingsLayout = rootView.findViewById(R.id.remote_device_video_live_fragment_action1_settings_linearlayout);
            final View settingsLayout1 = rootView.findViewById(R.id.remote_device_video_live_fragment_action2_settings_linearlayout);
            views.add(permanentSettingsLayout);
            views.add(nonpermanentSettingsLayout);
            views.add(settingsLayout);
            views.add(settingsLayout1);

            views.addAll(this.getControlViews());
        }

        for (final View view3 : views) {
            view3.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void scheduleUpdate() {
        // A null token means the view is gone or the loop was never started.
        if (this.updateToken == null) {
            return;
        }

        // Run the update in 1 second
        this.mainHandler.removeCallbacksAndMessages(this.updateToken);
        // Clearing first leaves at most one tick pending; posting with the token lets
        // removeCallbacksAndMessages(updateToken) cancel it.
        this.mainHandler.postAtTime(new DispatchRunnable(11, this), this.updateToken, SystemClock.uptimeMillis() + 1000);
    }

    public final void updateStatusText() {
        final View rootView = this.getView();
        // Called before the view exists or after it is gone, this method does nothing.
        if (rootView == null) {
            return;
        }

        final LinearLayout statusLayout = rootView.findViewById(R.id.remote_device_video_live_fragment_status_linearlayout);
        final TextView statusTextView = rootView.findViewById(R.id.remote_device_video_live_fragment_status_textview);
        // The status bar is shown only for a non-zero code.
        if (this.cameraStatus == 0) {
            statusLayout.setVisibility(View.GONE);
        } else {
            statusLayout.setVisibility(View.VISIBLE);
        }
        switch (this.cameraStatus) {
            case 0:
                statusTextView.setText(R.string.camera_status_ok);
                break;
            case -1:
                statusTextView.setText(R.string.camera_status_camera_in_use);
                break;
            case -12:
                statusTextView.setText(R.string.camera_status_camera_max_in_use);
                break;
            case -15:
                statusTextView.setText(R.string.camera_status_camera_fatal);
                break;
            case -14:
                statusTextView.setText(R.string.camera_status_camera_disabled);
                break;
            case -16:
                statusTextView.setText(R.string.camera_status_camera_disconnected);
                break;
            case -17:
                statusTextView.setText(R.string.camera_status_wait_surfaces);
                break;
            case -2:
                statusTextView.setText(R.string.camera_status_no_permission);
                break;
            case -4:
                statusTextView.setText(R.string.camera_status_camera_not_found);
                break;
            case -5:
                statusTextView.setText(R.string.camera_status_resolution_not_supported);
                break;
            case -13:
                statusTextView.setText(R.string.camera_status_camera_service_fatal);
                break;
            default:
                // Any code not listed is shown by number; for -3, the error string is formatted
                // with -3.
                statusTextView.setText(this.getString(R.string.camera_status_error, this.cameraStatus));
                break;
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);

        final View rootView = this.getView();
        if (rootView != null) {
            // Only the video surface gets this menu, since other views may also be registered for
            // context menus.
            if (view == rootView.findViewById(R.id.remote_device_video_live_fragment_surfaceview)) {
                menu.setHeaderTitle(R.string.remote_device_video_live_fragment_menu_action);
                // Called before the menu reads the preferences; the defaults then match those used
                // in onViewCreated.
                this.settingsManager.clearPreferences();
                final MenuItem showHudItem = menu.add(0, 0, 0, R.string.remote_device_video_live_fragment_show_hud_menu_action);
                showHudItem.setCheckable(true);
                showHudItem.setChecked(((ObjectWrapper) this.settingsManager.jsonStore).getBoolean("remote_preview_show_hud", true));
                showHudItem.setOnMenuItemClickListener(new MenuItemListener(this, 0));
                // Both items use id 0, so they are told apart only by the index given to
                // MenuItemListener.
                final MenuItem item1 = menu.add(0, 0, 0, R.string.remote_device_video_live_fragment_show_debug_menu_action);
                item1.setCheckable(true);
                item1.setChecked(((ObjectWrapper) this.settingsManager.jsonStore).getBoolean("remote_preview_show_debug", false));
                item1.setOnMenuItemClickListener(new MenuItemListener(this, 1));
            }
        }
    }
}
