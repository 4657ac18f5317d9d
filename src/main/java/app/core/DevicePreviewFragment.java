/*
 * Shows a live camera preview on a SurfaceView through an EGL renderer, with on-screen buttons for
 * flash, night vision, camera switching, resolution, mirroring, aspect ratio, fullscreen, photo
 * capture and video capture. onCreate builds the long-lived helpers and starts several of them:
 * the EGL base, connection manager, alarm controller, audio mixer, image reader, session handler,
 * frame sink, recorder lambdas and UI handler. onCreateView and onViewCreated inflate a layout
 * chosen by orientation, wire the click, touch and context-menu listeners, and attach the
 * image-reader and session listeners. onStart/onStop own the camera client, and
 * onDestroyView/onDestroy tear the helpers down in stages. Fullscreen, mirror and aspect-ratio
 * state survive recreation through the saved-instance bundle, and the fullscreen flag is also
 * published to the parent fragment manager on resume and pause.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.util.Size;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import enstone.camg.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.SurfaceEglRenderer2;

public class DevicePreviewFragment extends BaseFragment{
    public CameraSettings cameraSettings;
    public CameraCapabilities cameraCapabilities;
    public AudioMixer audioMixer;
    /**
     * Aspect-ratio choice restored from the "aspectRatio" key in onCreate, 0 when there is no
     * saved state.
     */
    public int aspectRatio;
    public TaggedHolder taggedHolder;
    public CameraSessionHandler sessionHandler;
    public AlarmController alarmController;
    public PreviewUiHandler uiHandler;
    /**
     * Cleared in onPause so that no capture counts as running after the screen leaves the
     * foreground.
     */
    public boolean capturing;
    public boolean ready;
    public int pendingFrames;
    public int retryCount;
    public CameraImageReader imageReader;
    public TaggedWrapper taggedWrapper;
    /**
     * EGL base whose context is shared by the connection manager, the frame sink and the surface
     * renderer; it is released and nulled in onDestroyView.
     */
    public EglBase eglBase;
    public SurfaceEglRenderer2 surfaceRenderer;
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public ConnectionManager connectionManager;
    public PreviewFrameSink frameSink;
    public TypedWrapper typedWrapper;
    public TaskExecutor taskExecutor;
    /**
     * Token made by AppUtils.generateToken(16) once per fragment instance in onCreate.
     */
    public String instanceId;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public int touchCount;
    public long lastTimestamp;
    public PreviewRotationListener frameListener;
    public ApiInfo apiInfo;
    /**
     * Both flags are restored in onCreate from "fullscreen" and "mirrorMode", are false by default
     * and are saved again in onSaveInstanceState.
     */
    public boolean fullscreen;
    public boolean mirrorMode;
    /**
     * Status code shown by updateStatusText: 0 hides the status bar, listed negative codes pick a
     * message and any other value is shown as a formatted error number.
     */
    public int cameraStatus;
    public FrameLayout frameLayout;
    public SurfaceView surfaceView;
    public int lastRotation;
    /**
     * Fragment-result key, set once in the static block, under which sendFullscreenResult
     * publishes the fullscreen flag.
     */
    public static final String REQUEST_FULLSCREEN_KEY;
    /** Log tag of this screen. */
    public static final String TAG = "DevicePreviewFragment";
    /** True while a manual recording runs (set by the record buttons, cleared by their callbacks). */
    public boolean recording;
    /** Source and output of the preview that the recording button checks. */
    public PreviewState previewState;
    /** Starts recordings of the preview; the record button passes recordingOptions to it. */
    public Recorder recordingManager;
    /**
     * A Callback5 set up in onCreate with a bit rate of 10,000,000; the recordingManager lambda
     * fills in path, width and height on this same object for each recording.
     */
    public Object recordingOptions;
    /** Takes the frames of a running recording. */
    public FrameRecorder recorder;
    /** Takes the frames that are streamed. */
    public CallSession.FrameSink sink;
    /** Rotation in degrees of the display and of the device, as last seen. */
    public int displayRotation;
    public int deviceRotation;
    /** Rotation in degrees given to recorded and streamed frames. */
    public int recordingRotation;
    public int sinkRotation;
    /** Start of the current fps window (elapsed realtime ms, 0 before the first frame) and the frames in it. */
    public long fpsStartMs;
    public int frameCounter;
    /** The executors that frames, UI work and connection callbacks run on (all the main-looper taskExecutor). */
    public TaskExecutor frameExecutor;
    public TaskExecutor uiExecutor;
    public TaskExecutor looperHandler;
    /** Where capture events are logged (the alarm controller's event log). */
    public AlarmController eventLogger;
    /** The preview's client of the camera service, connected while the screen is started. */
    public PreviewCameraClient cameraClient;

    /** Starts a recording into the given path; the callback gets whether it started. */
    public interface Recorder {
        void startRecording(List path, java.util.function.Consumer callback, Object options);
    }

    /** Receives the frames of a recording. */
    public interface FrameRecorder {
        void deliver(org.webrtc.VideoFrame frame);
    }


    static {
        String simpleName = DevicePreviewFragment.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        // The key is "dpf-" plus the simple class name plus "-requestfullscreen", so it reads
        // "dpf-DevicePreviewFragment-requestfullscreen".
        REQUEST_FULLSCREEN_KEY = "dpf-" + simpleName + "-requestfullscreen";
    }

    // Counter-rotates the controls and the fps label against the current display rotation.
    public static void rotateViews(DevicePreviewFragment fragment) {
        // Image-reader value in degrees, read once per call; only 0, 90, 180 and 270 change any
        // rotation, and any other value leaves every view as it was.
        int rp = fragment.imageReader.getCurrentValue();
        if (fragment.getActivity() != null) {
            int displayRotation = 0;
            // Reads the session handler's rotation while holding sessionHandler.lock.
            synchronized (fragment.sessionHandler.lock) {
                displayRotation = fragment.sessionHandler.rotation;
            }
            ArrayList controlViews = new ArrayList();
            controlViews.addAll(fragment.getControlViews());
            ArrayList viewsToRotate = new ArrayList();
            // The fps label is added only while a view exists; getControlViews likewise returns an
            // empty list then, so the loop below does nothing.
            if (fragment.getView() != null) {
                viewsToRotate.add(
                        (TextView) fragment.getView().findViewById(R.id.device_preview_fragment_fps_textview)
                );
            }

            controlViews.addAll(viewsToRotate);

            for (View view : (ArrayList<View>) controlViews) {

                // Each branch subtracts the display rotation from an angle tied to rp; for example
                // rp 90 with displayRotation 90 gives 270 - 90 = 180, and rp 270 with
                // displayRotation 90 gives 0.
                if (rp == 0) {
                    view.setRotation(0 - displayRotation);
                } else if (rp == 90) {
                    view.setRotation(270 - displayRotation);
                } else if (rp == 180) {
                    view.setRotation(180 - displayRotation);
                } else if (rp == 270) {
                    view.setRotation(90 - displayRotation);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceId = AppUtils.generateToken(16);
        Context context = requireContext();
        apiInfo = new ApiInfo(context);
        taggedHolder = new TaggedHolder( apiInfo);
        taggedWrapper = new TaggedWrapper(apiInfo);
        cameraSettings = new CameraSettings();
        cameraCapabilities = new CameraCapabilities(Collections.emptyList());
        // The EGL base is created first, with no shared context and a plain config, because the
        // connection manager, the frame sink and later the surface renderer are all built on its
        // context.
        eglBase = EglBase.create(null, EglBase.CONFIG_PLAIN);
        touchCount = 0;
        lastTimestamp = 0;
        // Fresh starts get aspect ratio 0; recreation takes the value saved in
        // onSaveInstanceState.
        aspectRatio = savedInstanceState == null ? 0 : savedInstanceState.getInt("aspectRatio");
        // The permission launcher is registered in onCreate because the activity-result API
        // requires registration before the fragment reaches STARTED.
        permissionLauncher = (androidx.activity.result.ActivityResultLauncher)
                registerForActivityResult(
                        new PermissionContract(0),
                        new ActivityContract(9)
                )
                ;
        taskExecutor = DialogUtils.createExecutor();
        // All three executor fields point at the same instance, so frames, UI work and connection
        // callbacks share one queue.
        frameExecutor = uiExecutor = looperHandler = taskExecutor;
        alarmController = new AlarmController(context, 1);
        alarmController.start();
        // The event logger is the same object as alarmController, so stopping the controller in
        // onDestroyView also ends logging.
        eventLogger = alarmController;
        connectionManager = new ConnectionManager(
                context,
                eglBase.getEglBaseContext()
        );
        connectionManager.start();
        audioMixer = new AudioMixer(context);
        audioMixer.start();
        ready = false;
        pendingFrames = 0;
        retryCount = 0;
        capturing = false;
        imageReader = new CameraImageReader(context);
        imageReader.enableListening();
        frameListener = new PreviewRotationListener(this);
        // The session handler is bound to the looper of the thread that runs onCreate.
        sessionHandler = new CameraSessionHandler(
                requireActivity(),
                Looper.myLooper()
        );
        // Posts a SessionInitTask with argument 2 to the session handler's executor; onDestroyView
        // posts the counterpart with argument 1.
        sessionHandler.executor.execute(
                new SessionInitTask(
                        sessionHandler,
                        2,
                        (byte) 0
                )
        );
        typedWrapper = new TypedWrapper(6,this);
        // Both flags default to false when there is no saved state, and the fullscreen icon in
        // onCreateView and the mirror setting in onViewCreated depend on them.
        fullscreen = savedInstanceState != null && savedInstanceState.getBoolean("fullscreen");
        mirrorMode = savedInstanceState != null && savedInstanceState.getBoolean(
                "mirrorMode");
        frameSink = new PreviewFrameSink(eglBase.getEglBaseContext());
        // Frames from the sink are delivered to a MultiAdapter bound to this fragment.
        frameSink.setCallback(new MultiAdapter(9, this));
        // The capture button records the preview's frames (frameSink) through the page's recorder.
        previewState = new PreviewState();
        previewState.source = frameSink;
        previewState.output = connectionManager;
        // Frames of a recording are forwarded straight to connectionManager.onFrame.
        recorder = connectionManager::onFrame;
        recordingOptions = new Callback5();
        ((Callback5) recordingOptions).bitRate = 10000000;
        // Each call reuses the shared options object and sizes it from cameraSettings.resolution,
        // swapping width and height when recordingRotation is not a multiple of 180; for example
        // 1920x1080 at rotation 90 becomes 1080x1920, while at 0 or 180 it stays 1920x1080. The
        // start callback runs on looperHandler.
        recordingManager = (path, callback, options) -> {
            Callback5 request = (Callback5) options;
            Size size = cameraSettings.resolution;
            boolean upright = recordingRotation % 180 == 0;
            request.path = path;
            request.width = upright ? size.getWidth() : size.getHeight();
            request.height = upright ? size.getHeight() : size.getWidth();
            connectionManager.start(request, callback, looperHandler);
        };
        // Built last, since it receives this fragment with every field above already set; onResume
        // starts it and onPause stops it.
        uiHandler = new PreviewUiHandler(this, requireContext(), Looper.myLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView;
        // Chooses the landscape or portrait layout from the current configuration; both must
        // contain every view id looked up below.
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            rootView = inflater.inflate(
                    R.layout.fragment_preview_device_landscape,
                    container,
                    false
            );
        } else {
            rootView = inflater.inflate(
                    R.layout.fragment_preview_device_portrait,
                    container,
                    false
            );
        }
        ((ImageView) rootView.findViewById(R.id.device_preview_fragment_aspect_ratio_imageview))
                .setOnClickListener(new ControlClickListener(this, 4));
        ImageView toggleFullscreenImageView = (ImageView) rootView.findViewById(
                R.id.device_preview_fragment_toggle_fullscreen_imageview);
        // The icon shows the exit-fullscreen image when the restored state is already fullscreen.
        if (fullscreen) {
            toggleFullscreenImageView.setImageResource(
                    R.drawable.ic_baseline_fullscreen_exit_24_white);
        } else {
            toggleFullscreenImageView.setImageResource(
                    R.drawable.ic_baseline_fullscreen_24_white);
        }
        // FullscreenToggleClickListener serves two buttons: mode 1 here for fullscreen and mode 0
        // for photo capture below.
        toggleFullscreenImageView.setOnClickListener(
                new FullscreenToggleClickListener(this, toggleFullscreenImageView, 1)
        );

        ((ImageView) rootView.findViewById(R.id.device_preview_fragment_switch_camera_imageview))
                .setOnClickListener(new ControlClickListener(this, 5));

        ((ImageView) rootView.findViewById(R.id.device_preview_fragment_toggle_flash_imageview))
                .setOnClickListener(new ControlClickListener(this, 0));
        ((ImageView) rootView.findViewById(R.id.device_preview_fragment_night_vision_imageview))
                .setOnClickListener(new ControlClickListener(this, 1));

        ImageView resolutionImgView = (ImageView) rootView.findViewById(
                R.id.device_preview_fragment_resolution_imageview
        );
        resolutionImgView
                .setOnClickListener(new ControlClickListener(this, 2));
        Context c = requireContext();

        float density = c.getResources().getDisplayMetrics().density;
        // The resolution badge is drawn into a 48 x 48 dp bitmap, converted to pixels for this
        // context and scaled by the display density, starting from a 0 x 0 size.
        Size size = new Size(AppUtils.dpToPx(c, 48), AppUtils.dpToPx(c, 48));
        Bitmap bm = SizeBadgeRenderer.createBadgeBitmap(size, new Size(0, 0), density);
        resolutionImgView.setImageBitmap(bm);

        ((ImageView) rootView.findViewById(R.id.device_preview_fragment_toggle_mirror_imageview))
                .setOnClickListener(new ControlClickListener(this, 3));

        ImageView captureImageView = (ImageView) rootView.findViewById(
                R.id.device_preview_fragment_capture_img_imageview
        );
        captureImageView.setOnClickListener(
                new FullscreenToggleClickListener(this, captureImageView, 0)
        );


        ImageView captureVideoImageView = (ImageView) rootView.findViewById(
                R.id.device_preview_fragment_capture_video_imageview
        );
        // The video capture button gets the context as well, and its icon is reset to the idle
        // camera image in onPause.
        captureVideoImageView.setOnClickListener(
                new ActionClickListener(this, captureVideoImageView, c, 0)
        );

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The frame sink is stopped before it is released and then nulled, so it cannot be used
        // after the view is gone.
        frameSink.stop();
        frameSink.release();
        frameSink = null;
        // The teardown task pairs with the setup task (argument 2) posted in onCreate.
        sessionHandler.executor.execute(
                new SessionInitTask(
                        sessionHandler,
                        1,
                        (byte) 0
                )
        );
        imageReader.disableListening();
        alarmController.stop();
        connectionManager.stop();
        audioMixer.stop();
        // The EGL base is released only after the frame sink and connection manager built on its
        // context have been stopped.
        eglBase.release();
        eglBase = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Passing null detaches the listeners that onViewCreated attached on the same executor.
        sessionHandler.addListener(null, taskExecutor);
        imageReader.setListener(null, taskExecutor);
        frameLayout = null;
        surfaceView.setOnTouchListener(null);
        scaleDetector = null;
        gestureDetector = null;
        surfaceView.setOnCreateContextMenuListener(null);
        // The renderer is removed as a surface-holder callback before it is released, so the
        // holder no longer calls into it.
        surfaceView.getHolder().removeCallback(surfaceRenderer);
        surfaceView = null;
        surfaceRenderer.release();
        surfaceRenderer = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        View rootView = requireView();

        ((ImageView) rootView.findViewById(R.id.device_preview_fragment_capture_video_imageview))
                .setImageResource(R.drawable.ic_baseline_video_camera_back_24_white);
        connectionManager.addListener(
                        new ConnectionCallback(0),
                taskExecutor
        );
        capturing = false;
        uiHandler.setCallback(null);
        uiHandler.stop();
        // Tells the parent that fullscreen is off while paused; onResume sends the real flag
        // again.
        sendFullscreenResult(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarHost sw = (ActionBarHost) requireActivity();
        // The title is set only when this fragment sits directly in the activity's root fragment
        // manager.
        if (sw.getRootFragmentManager() == getParentFragmentManager()) {
            sw.setTitle(getString(R.string.device_preview_fragment_title));
        }
        uiHandler.start();
        sendFullscreenResult(fullscreen);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These three keys are the ones read back in onCreate.
        outState.putBoolean("fullscreen", fullscreen);
        outState.putBoolean("mirrorMode", mirrorMode);
        outState.putInt("aspectRatio", aspectRatio);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new camera client is created on every start and nulled on stop, so cameraClient is
        // non-null only between onStart and onStop.
        cameraClient = new PreviewCameraClient(this, requireContext(), Looper.myLooper());
        cameraClient.start();
    }

    @Override
    public void onStop() {
        cameraClient.stop();
        cameraClient = null;
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The renderer is initialised on the EGL context created in onCreate with the same plain
        // config, so onCreate must have run first.
        surfaceRenderer = new SurfaceEglRenderer2("preview");
        surfaceRenderer.init(
                eglBase.getEglBaseContext(),
                EglBase.CONFIG_PLAIN,
                new GlRectDrawer()
        );
        // Restored mirror state is applied before the renderer is attached to the surface.
        surfaceRenderer.setMirror(mirrorMode);
        surfaceView = (SurfaceView) requireView().findViewById(R.id.device_preview_fragment_surfaceview);
        // As a surface-holder callback the renderer is told about creation, changes and
        // destruction of the preview surface.
        surfaceView.getHolder().addCallback(surfaceRenderer);
        scaleDetector = new ScaleGestureDetector(
                requireContext(),
                new ScaleListener(0, this)
        );
        gestureDetector = new GestureDetector(
                requireContext(),
                new PanZoomGestureListener(0, this)
        );
        surfaceView.setOnTouchListener(new TouchListener(0, this));

        // This fragment is the context-menu listener, so a long press on the surface reaches
        // onCreateContextMenu.
        surfaceView.setOnCreateContextMenuListener(this);
        frameLayout = (FrameLayout) requireView().findViewById(R.id.device_preview_fragment_framelayout);
        // Requests permission 1 with list [1] and hands the result to a ConsumerDispatcher bound
        // to this fragment.
        PermissionHelper.request(
                requireContext(),
                1,
                Arrays.asList(
                        1
                ),
                        new ConsumerDispatcher(4, this)
        );


        TaggedHolder taggedHolder = this.taggedHolder;
        // clearPreferences is called before every read of taggedHolder.first here and in
        // onCreateContextMenu; the debug panel defaults to hidden.
        taggedHolder.clearPreferences();
        boolean showDebug = ((ObjectWrapper) taggedHolder.first).getBoolean(
                "device_preview_show_debug", false);
        if (getView() != null) {
            getView().findViewById(R.id.device_preview_fragment_debug_linearlayout)
                    .setVisibility(
                            (showDebug) ? View.VISIBLE : View.GONE
                    );
        }

        TaggedHolder taggedHolder2 = this.taggedHolder;
        taggedHolder2.clearPreferences();
        // The HUD defaults to shown; the same key and default feed the context-menu checkbox.
        boolean showHud = ((ObjectWrapper) taggedHolder2.first).getBoolean("device_preview_show_hud", true);
        setSettingsVisible(showHud);

        updateStatusText();

        // The image-reader and session listeners are attached last, after the views and state they
        // act on exist, and are detached in onDestroy.
        imageReader.setListener(frameListener, taskExecutor);
        sessionHandler.addListener(typedWrapper, taskExecutor);
    }

    public void sendFullscreenResult(boolean en) {
        // Parent listeners registered for REQUEST_FULLSCREEN_KEY receive the flag under "en".
        Bundle bundle = new Bundle();
        bundle.putBoolean("en", en);
        getParentFragmentManager().setFragmentResult(REQUEST_FULLSCREEN_KEY, bundle);
    }

    /** The context, or null when this screen is not attached. */
    public Context getContextSafe() {
        return getContext();
    }

    /**
     * Linear search returning the first format whose cameraId equals the selected one, or null
     * when no format matches or the list is empty.
     */
    public CameraFormat getSelectedCamera() {
        for (CameraFormat f : (List<CameraFormat>) cameraCapabilities.formats) {
            if (f.cameraId.equals(cameraSettings.cameraId)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Returns the nine control buttons in a fixed order, or an empty list when there is no view;
     * rotateViews and setSettingsVisible both rely on it.
     */
    public ArrayList getControlViews(){
        ArrayList viewsToRotate = new ArrayList();
        if(getView() != null){
            ImageView toggleFlashImageView = (ImageView) getView().findViewById(
                    R.id.device_preview_fragment_toggle_flash_imageview
            );
            ImageView nightVisionToggleView = (ImageView) getView().findViewById(
                    R.id.device_preview_fragment_night_vision_imageview
            );
            ImageView switchCameraImageView = (ImageView) getView().findViewById(
                    R.id.device_preview_fragment_switch_camera_imageview
            );
            ImageView resolutionImgView = (ImageView) getView().findViewById(
                    R.id.device_preview_fragment_resolution_imageview
            );
            ImageView captureImgView = (ImageView) getView().findViewById(
                    R.id.device_preview_fragment_capture_img_imageview
            );
            ImageView captureVideoImgView = (ImageView) getView().findViewById(
                    R.id.device_preview_fragment_capture_video_imageview
            );
            ImageView toggleFullscreenImgView = (ImageView) getView().findViewById(
                    R.id.device_preview_fragment_toggle_fullscreen_imageview
            );
            ImageView toggleMirrorImgView = (ImageView) getView().findViewById(
                    R.id.device_preview_fragment_toggle_mirror_imageview
            );
            ImageView aspectRatioImgView = (ImageView) getView().findViewById(
                    R.id.device_preview_fragment_aspect_ratio_imageview
            );


            viewsToRotate.add(
                 toggleFlashImageView
            );

            viewsToRotate.add(
                    nightVisionToggleView
            );
            viewsToRotate.add(
                    switchCameraImageView
            );
            viewsToRotate.add(
                    resolutionImgView
            );
            viewsToRotate.add(
                    captureImgView
            );
            viewsToRotate.add(
                    captureVideoImgView
            );
            viewsToRotate.add(
                    toggleFullscreenImgView
            );
            viewsToRotate.add(
                    toggleMirrorImgView
            );
            viewsToRotate.add(
                    aspectRatioImgView
            );
        }
        return viewsToRotate;
    }

    /**
     * Shows or hides the four settings and action layouts plus every control button together; with
     * no view the list stays empty and nothing changes.
     */
    public void setSettingsVisible(boolean vis) {
        ArrayList viewsToAffect = new ArrayList();
        if (getView() != null) {
            View perSettingsLinearLayout = getView().findViewById(
                    R.id.device_preview_fragment_permanent_settings_linearlayout
            );
            View nonPerSettingsLinearLayout = getView().findViewById(
                    R.id.device_preview_fragment_nonpermanent_settings_linearlayout
            );
            View action1LinLayout = getView().findViewById(
                    R.id.device_preview_fragment_action1_settings_linearlayout
            );
            View action2LinLayout = getView().findViewById(
                    R.id.device_preview_fragment_action2_settings_linearlayout
            );
            viewsToAffect.add(
                    perSettingsLinearLayout
            );
            viewsToAffect.add(

                    nonPerSettingsLinearLayout
            );

            viewsToAffect.add(action1LinLayout);
            viewsToAffect.add(action2LinLayout);

            viewsToAffect.addAll(getControlViews());
        }
        for (View view : (ArrayList<View>) viewsToAffect) {
            view.setVisibility(
                    vis ? View.VISIBLE : View.GONE
            );
        }

    }

    public void updateStatusText() {
        if (getView() != null) {
            LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.device_preview_fragment_status_linearlayout);
            TextView textView = (TextView) getView().findViewById(R.id.device_preview_fragment_status_textview);
            // The status bar is shown for every non-zero code, including unknown ones.
            if (cameraStatus == 0) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
            }
            switch (cameraStatus) {
                case 0:
                    textView.setText(R.string.camera_status_ok);
                    break;
                case -5:
                    textView.setText(R.string.camera_status_resolution_not_supported);
                    break;
                case -2:
                    textView.setText(R.string.camera_status_no_permission);
                    break;
                case -4:
                    textView.setText(R.string.camera_status_camera_not_found);
                    break;
                case -1:
                    textView.setText(R.string.camera_status_camera_in_use);
                    break;
                case -12:
                    textView.setText(R.string.camera_status_camera_max_in_use);
                    break;
                case -14:
                    textView.setText(R.string.camera_status_camera_disabled);
                    break;
                case -15:
                    textView.setText(R.string.camera_status_camera_fatal);
                    break;
                case -13:
                    textView.setText(R.string.camera_status_camera_service_fatal);
                    break;
                case -16:
                    textView.setText(R.string.camera_status_camera_disconnected);
                    break;
                case -17:
                    textView.setText(R.string.camera_status_wait_surfaces);
                    break;
                // Unlisted codes, for example -3, show the generic error string with the number
                // filled in.
                default:
                    textView.setText(
                            getFormattedString(
                                    R.string.camera_status_error,
                                    Integer.valueOf(cameraStatus)
                            )
                    );
            }
        }
    }

    @Override
    public void onCreateContextMenu(
            ContextMenu menu,
            View v,
            ContextMenu.ContextMenuInfo menuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (getView() != null) {
            SurfaceView srv = (SurfaceView) getView().findViewById(R.id.device_preview_fragment_surfaceview);
            // The menu is built only for this fragment's preview surface, not for other views.
            if (v == srv) {
                menu.setHeaderTitle(R.string.device_preview_fragment_menu_action);
                taggedHolder.clearPreferences();

                // Both items use id 0, so they are told apart by their MenuToggleListener argument
                // (0 HUD, 1 debug); their checked states use the same keys and defaults as
                // onViewCreated.
                menu.add(0, 0, 0, R.string.device_preview_fragment_show_hud_menu_action)
                        .setCheckable(true)
                        .setChecked(
                                ((ObjectWrapper) taggedHolder.first).getBoolean("device_preview_show_hud", true)
                        ).setOnMenuItemClickListener(new MenuToggleListener(this, 0))
                ;
                menu.add(0, 0, 0, R.string.device_preview_fragment_show_debug_menu_action)
                        .setCheckable(true)
                        .setChecked(
                                ((ObjectWrapper) taggedHolder.first).getBoolean("device_preview_show_debug", false)
                        ).setOnMenuItemClickListener(new MenuToggleListener(this, 1))
                ;
            }
        }
    }
}
