/*
 * Fragment that shows a motion sensor's settings and live status, and passes the user's edits to
 * listener objects that hold this fragment. onCreate builds the alarm and device controllers and
 * binds the device controller's service connection with an intent for smsf. onPause releases both,
 * and onResume makes a new alarm controller and binds again, using the paused flag so the first
 * resume after onCreate does not repeat that work. showSettings copies the settings object into
 * four switches, two megabyte text fields and eight spinners. Each of these is enabled only while
 * deviceController.running is true, and settingsChanging stays set while the first values go in.
 * updateStatus turns a MotionSensorStatus into subtitle texts, and the two static helpers let
 * other classes enable the controls or reset the subtitles when they hold only the fragment.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import enstone.camg.app.R;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceMotionSensorFragment extends BaseFragment {
    /**
     * Registered in onCreate, because AndroidX accepts result registrations only while the
     * fragment is being created and not once it has started. Results go to a
     * MotionSensorPermissionCallback that holds this fragment.
     */
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;
    /**
     * Status shown by onViewCreated through updateStatus. onCreate sets it to a fresh
     * MotionSensorStatus, and whatever object this field holds when the view is created is what
     * gets drawn first.
     */
    public MotionSensorStatus status;
    /**
     * Source of every control value in showSettings. Its fields are read through casts, and a null
     * field falls back to a default: unchecked, "0", or a fixed spinner position.
     */
    public MotionSensorSettings settings;
    /**
     * Created and started in onCreate, stopped in onPause, and replaced by a newly started
     * instance in onResume after a pause.
     */
    public AlarmController alarmController;
    /**
     * Supplies the running flag that decides whether the editable controls start out enabled in
     * showSettings. It also owns the service connection that onCreate and onResume bind. It is
     * created once per fragment and never replaced.
     */
    public DeviceController deviceController;
    /**
     * Created in showSettings for the local storage field. It is detached in onStop and again at
     * the top of showSettings before a replacement is made, so an old watcher is never left
     * attached when the field is rebuilt.
     */
    public DebouncedTextWatcher localStorageLimitWatcher;
    /**
     * Cloud storage counterpart of localStorageLimitWatcher. Both are always assigned in the same
     * call of showSettings, which is why that method can null-check only the local one before
     * detaching both.
     */
    public DebouncedTextWatcher cloudStorageLimitWatcher;
    /**
     * Generated once per fragment instance in onCreate.
     */
    public String requestToken;
    /**
     * True from the start of showSettings until a message posted after the view's next global
     * layout runs. onCreate sets it false before any view exists. Listener objects receive this
     * fragment and can read it.
     */
    public boolean settingsChanging;
    /**
     * Set in onPause and cleared in onResume. It is false on the first onResume after onCreate,
     * which has already started the alarm controller and bound the service, so onResume skips that
     * work then.
     */
    private boolean paused;

    /**
     * Default value.
     */
    public static final int DEFAULT_VALUE = 0;

    public DeviceMotionSensorFragment() {
        super();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = requireContext();
        // generateToken is given 16; the result is kept on the fragment for as long as this
        // instance lives.
        requestToken = AppUtils.generateToken(16);
        final PermissionContract resultHandler = new PermissionContract(0);
        // The contract object is built with 0. The returned launcher is cast to the raw
        // ActivityResultLauncher type before it is stored.
        permissionLauncher = (androidx.activity.result.ActivityResultLauncher)registerForActivityResult(resultHandler, new MotionSensorPermissionCallback(this));
        alarmController = new AlarmController(context, 1);
        alarmController.start();
        settings = new MotionSensorSettings();
        status = new MotionSensorStatus();
        // The controller receives this fragment, the context, the looper of the calling thread
        // (the main thread, since onCreate runs there) and DEFAULT_VALUE. It must exist before
        // onCreateView, because showSettings reads deviceController.running for every control.
        deviceController = new DeviceController(this, context, Looper.myLooper(), DEFAULT_VALUE);
        // onResume builds an equal intent for smsf when it binds again after a pause.
        final Intent startIntent = new Intent(context, smsf.class);
        // The service binding starts in onCreate (and again in onResume after a pause), and the
        // controller is released in onPause.
        deviceController.serviceConnection.bind(DEFAULT_VALUE, startIntent);
        // The view does not exist yet, so nothing is filling controls. showSettings sets the flag
        // true again when it builds the view.
        settingsChanging = false;
    }

    /**
     * Set enabled controls.
     * @param enabled enabled flag
     */
    public static void setEnabledControls(final DeviceMotionSensorFragment fragment, final boolean enabled) {
        // Static, so a caller needs only the fragment. It returns without change when getView is
        // null, that is, before the view is created or after it is destroyed. It toggles the same
        // fourteen inputs that showSettings enables from deviceController.running, so a control
        // added to one list must be added to the other. The enable button, the section toggles and
        // the help buttons are never disabled here.
        final View fragmentView;
        if ((fragmentView = fragment.getView()) == null) {
            return;
        }
        final SwitchCompat switchAutostart = fragmentView.findViewById(R.id.device_motion_sensor_fragment_autostart_switch);
        switchAutostart.setEnabled(enabled);
        final SwitchCompat switchPauseWhenNearby = fragmentView.findViewById(R.id.device_motion_sensor_fragment_pause_when_nearby_switch);
        switchPauseWhenNearby.setEnabled(enabled);
        final SwitchCompat switchEnableSiren = fragmentView.findViewById(R.id.device_motion_sensor_fragment_siren_switch);
        switchEnableSiren.setEnabled(enabled);
        final SwitchCompat switchEnableDrawMotion = fragmentView.findViewById(R.id.device_motion_sensor_fragment_draw_motion_switch);
        switchEnableDrawMotion.setEnabled(enabled);
        final EditText editLocalStorageLimit = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_limit_local_storage_edittext);
        editLocalStorageLimit.setEnabled(enabled);
        final Spinner spinnerRecordingQuality = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_quality_spinner);
        spinnerRecordingQuality.setEnabled(enabled);
        final Spinner spinnerRecordingFps = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_fps_spinner);
        spinnerRecordingFps.setEnabled(enabled);
        final Spinner spinnerRecordingAfterMotion = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_after_motion_spinner);
        spinnerRecordingAfterMotion.setEnabled(enabled);
        final Spinner spinnerRecordingBeforeMotion = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_before_motion_spinner);
        spinnerRecordingBeforeMotion.setEnabled(enabled);
        final Spinner spinnerAnalysisFps = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_settings_fps_spinner);
        spinnerAnalysisFps.setEnabled(enabled);
        final Spinner spinnerAnalysisFrameChangedCount = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_frame_changed_needed_count_spinner);
        spinnerAnalysisFrameChangedCount.setEnabled(enabled);
        final Spinner spinnerAnalysisFrameChangedTimeInterval = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_frame_changed_needed_time_interval_spinner);
        spinnerAnalysisFrameChangedTimeInterval.setEnabled(enabled);
        final Spinner spinnerAnalysisPortionAreaChange = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_settings_portion_area_change_spinner);
        spinnerAnalysisPortionAreaChange.setEnabled(enabled);
        final EditText editCloudStorageLimit = fragmentView.findViewById(R.id.device_motion_sensor_fragment_limit_cloud_recording_storage_edittext);
        editCloudStorageLimit.setEnabled(enabled);
    }

    /**
     * Set sub text visibility.
     * @param enabled enabled flag
     */
    public static void setSubTextVisibility(final DeviceMotionSensorFragment fragment, final boolean enabled) {
        // Returns without change when the view is null. It acts only when enabled is false: it
        // shows both plain subtitles and hides both extra subtitles that updateStatus uses for
        // suspension and nearby errors. With true it changes nothing and leaves whatever
        // updateStatus last set.
        final View fragmentView;
        if ((fragmentView = fragment.getView()) == null) {
            return;
        }
        final TextView enableSubText = fragmentView.findViewById(R.id.device_motion_sensor_fragment_enable_sub_textview);
        final TextView enableExtraSubText = fragmentView.findViewById(R.id.device_motion_sensor_fragment_enable_extra_sub_textview);
        final TextView pauseWhenNearbySubText = fragmentView.findViewById(R.id.device_motion_sensor_fragment_pause_when_nearby_sub_textview);
        final TextView pauseWhenNearbyExtraSubText = fragmentView.findViewById(R.id.device_motion_sensor_fragment_pause_when_nearby_extra_sub_textview);
        if (!enabled) {
            enableSubText.setVisibility(View.VISIBLE);
            enableExtraSubText.setVisibility(View.GONE);
            pauseWhenNearbySubText.setVisibility(View.VISIBLE);
            pauseWhenNearbyExtraSubText.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        // Inflated with attachToRoot false, so the fragment manager adds the view to the
        // container. showSettings fills and wires the view and returns the same object.
        return showSettings(inflater.inflate(R.layout.fragment_motion_sensor_device, container, false));
    }

    /**
     * Puts the settings into the page's controls and sets their listeners. The controls report
     * what is put into them (the spinners after the next layout): until then settingsChanging
     * keeps these values from going back to the service as changes.
     */
    public final View showSettings(final View fragmentView) {
        // Used by all the spinner adapters. requireContext throws if the fragment is not attached.
        final Context context = requireContext();
        settingsChanging = true;
        // The listener removes itself on its first call, so only the first layout after this
        // showSettings clears the flag. Clearing it through post rather than directly lets
        // messages queued during that layout run while the flag is still true.
        fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fragmentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fragmentView.post(() -> settingsChanging = false);
            }
        });
        // On a repeat call the fields still hold the watchers bound to the previous fields. Those
        // are detached before new ones replace them.
        if (localStorageLimitWatcher != null) {
            localStorageLimitWatcher.detach();
            cloudStorageLimitWatcher.detach();
        }
        final LinearLayout layoutEnableSiren = fragmentView.findViewById(R.id.device_motion_sensor_fragment_siren_full_linearlayout);
        final ImageView imageEnableSirenShow = fragmentView.findViewById(R.id.device_motion_sensor_fragment_siren_show_imageview);
        // Each section gets its own listener holding the hidden layout, the clicked image and an
        // index: 0 siren, 1 recording, 2 analysis, 3 cloud.
        imageEnableSirenShow.setOnClickListener(new SectionToggleListener(layoutEnableSiren, imageEnableSirenShow, 0));
        final LinearLayout layoutRecordingSettings = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_full_linearlayout);
        final ImageView imageRecordingSettingsShow = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_show_imageview);
        imageRecordingSettingsShow.setOnClickListener(new SectionToggleListener(layoutRecordingSettings, imageRecordingSettingsShow, 1));
        final LinearLayout layoutAnalysisSettings = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_settings_full_linearlayout);
        final ImageView imageAnalysisSettingsShow = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_settings_show_imageview);
        imageAnalysisSettingsShow.setOnClickListener(new SectionToggleListener(layoutAnalysisSettings, imageAnalysisSettingsShow, 2));
        final LinearLayout layoutCloudSettings = fragmentView.findViewById(R.id.device_motion_sensor_fragment_cloud_full_linearlayout);
        final ImageView imageCloudSettingsShow = fragmentView.findViewById(R.id.device_motion_sensor_fragment_cloud_show_imageview);
        imageCloudSettingsShow.setOnClickListener(new SectionToggleListener(layoutCloudSettings, imageCloudSettingsShow, 3));
        final ImageButton buttonEnable = fragmentView.findViewById(R.id.device_motion_sensor_fragment_enable_button);
        // Green while the controller runs and red otherwise. The image reflects the state only
        // when showSettings runs. Its click listener gets 10, a code none of the help buttons
        // below use, since they take 0 to 9.
        buttonEnable.setImageResource(deviceController.running ? R.drawable.circle_24_green : R.drawable.circle_24_red);
        buttonEnable.setOnClickListener(new InfoHelpClickListener(this, 10));
        final SwitchCompat switchAutostart = fragmentView.findViewById(R.id.device_motion_sensor_fragment_autostart_switch);
        switchAutostart.setEnabled(deviceController.running);
        // The field is cast to Boolean, and null shows as unchecked. setChecked runs before this
        // call's listener is attached, so the initial value does not reach the
        // SwitchChangeListener made here.
        final Boolean autostart = (Boolean) settings.autostart;
        switchAutostart.setChecked(autostart != null ? autostart : false);
        // SwitchChangeListener codes in this method are autostart 2, pause when nearby 3, siren 0
        // (DEFAULT_VALUE) and draw motion 1.
        switchAutostart.setOnCheckedChangeListener(new SwitchChangeListener(this, 2));
        final SwitchCompat switchPauseWhenNearby = fragmentView.findViewById(R.id.device_motion_sensor_fragment_pause_when_nearby_switch);
        switchPauseWhenNearby.setEnabled(deviceController.running);
        final Boolean pauseWhenNearby = (Boolean) settings.pauseWhenNearby;
        switchPauseWhenNearby.setChecked(pauseWhenNearby != null ? pauseWhenNearby : false);
        switchPauseWhenNearby.setOnCheckedChangeListener(new SwitchChangeListener(this, 3));
        final SwitchCompat switchEnableSiren = fragmentView.findViewById(R.id.device_motion_sensor_fragment_siren_switch);
        switchEnableSiren.setEnabled(deviceController.running);
        final Boolean siren = (Boolean) settings.siren;
        switchEnableSiren.setChecked(siren != null ? siren : false);
        switchEnableSiren.setOnCheckedChangeListener(new SwitchChangeListener(this, DEFAULT_VALUE));
        final SwitchCompat switchEnableDrawMotion = fragmentView.findViewById(R.id.device_motion_sensor_fragment_draw_motion_switch);
        switchEnableDrawMotion.setEnabled(deviceController.running);
        final Boolean drawMotion = (Boolean) settings.drawMotion;
        switchEnableDrawMotion.setChecked(drawMotion != null ? drawMotion : false);
        switchEnableDrawMotion.setOnCheckedChangeListener(new SwitchChangeListener(this, 1));
        final EditText editLocalStorageLimit = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_limit_local_storage_edittext);
        editLocalStorageLimit.setEnabled(deviceController.running);
        // Limit is stored in bytes and shown in megabytes
        final Long localStorageLimit = (Long) settings.localStorageLimit;
        // Integer division drops the fraction. For example, 52428800 bytes shows "50", 1572864
        // bytes (1.5 MB) shows "1", and a null limit shows "0".
        editLocalStorageLimit.setText(Long.toString(localStorageLimit != null ? localStorageLimit / 1048576L : 0L));
        // Uses the looper of the thread running showSettings. The text is filled in above before
        // this watcher exists, and the listener is assigned before attach. StorageTextWatcher gets
        // 0 here and 1 for the cloud field.
        localStorageLimitWatcher = new DebouncedTextWatcher(Looper.myLooper(), editLocalStorageLimit);
        localStorageLimitWatcher.listener = new StorageTextWatcher(this, DEFAULT_VALUE);
        localStorageLimitWatcher.attach();
        final Spinner spinnerRecordingQuality = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_quality_spinner);
        // Options in spinner order are high 300, medium 200 and low 100. The loop below finds the
        // position whose value equals the unboxed setting.
        final ArrayAdapter<QualityOption> qualityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        qualityAdapter.add(new QualityOption(300, getString(R.string.device_motion_sensor_fragment_recording_settings_video_quality_high)));
        qualityAdapter.add(new QualityOption(200, getString(R.string.device_motion_sensor_fragment_recording_settings_video_quality_medium)));
        qualityAdapter.add(new QualityOption(100, getString(R.string.device_motion_sensor_fragment_recording_settings_video_quality_low)));
        spinnerRecordingQuality.setAdapter(qualityAdapter);
        qualityAdapter.notifyDataSetChanged();
        spinnerRecordingQuality.setEnabled(deviceController.running);
        // Position 0, the first entry, is the fallback, so this works only while DEFAULT_VALUE is
        // 0. A setting of 200 stops the loop at position 1, and an unlisted setting such as 250
        // leaves high selected. This method never writes that fallback back into settings.
        spinnerRecordingQuality.setSelection(DEFAULT_VALUE);
        if (settings.recordingQuality != null) {
            for (int s = DEFAULT_VALUE; s < qualityAdapter.getCount(); s++) {
                final QualityOption i = qualityAdapter.getItem(s);
                if (i != null) {
                    if (i.value == (int)settings.recordingQuality) {
                        spinnerRecordingQuality.setSelection(s);
                        break;
                    }
                }
            }
        }
        // SpinnerSelectListener codes in this method are quality 0, recording fps 1, before motion
        // 2, after motion 3, analysis fps 4, frame count 5, time interval 6 and portion area 7.
        spinnerRecordingQuality.setOnItemSelectedListener(new SpinnerSelectListener(this, DEFAULT_VALUE));
        final Spinner spinnerRecordingFps = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_fps_spinner);
        final ArrayAdapter<FpsOption2> fpsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        // Each entry wraps a Pair of two boxed ints, and the add order is the spinner order. The
        // recording list has eight entries. The analysis list below repeats them and adds (1, 6)
        // and (1, 7), for ten.
        fpsAdapter.add(new FpsOption2(new Pair<>(1, 1)));
        fpsAdapter.add(new FpsOption2(new Pair<>(5, 6)));
        fpsAdapter.add(new FpsOption2(new Pair<>(4, 5)));
        fpsAdapter.add(new FpsOption2(new Pair<>(3, 4)));
        fpsAdapter.add(new FpsOption2(new Pair<>(1, 2)));
        fpsAdapter.add(new FpsOption2(new Pair<>(1, 3)));
        fpsAdapter.add(new FpsOption2(new Pair<>(1, 4)));
        fpsAdapter.add(new FpsOption2(new Pair<>(1, 5)));
        spinnerRecordingFps.setAdapter(fpsAdapter);
        fpsAdapter.notifyDataSetChanged();
        spinnerRecordingFps.setEnabled(deviceController.running);
        spinnerRecordingFps.setSelection(DEFAULT_VALUE);
        if (settings.recordingFps != null) {
            for (int s = DEFAULT_VALUE; s < fpsAdapter.getCount(); s++) {
                final FpsOption2 i = fpsAdapter.getItem(s);
                if (i != null) {
                    // The halves are compared with Objects.equals because they are boxed Integers,
                    // and == would compare references. settings.recordingFps is cast to a raw
                    // Pair. A stored (1, 3) matches position 5. An unlisted pair leaves position
                    // 0, which is (1, 1).
                    if (Objects.equals(i.fps.first, ((Pair) settings.recordingFps).first) && Objects.equals(i.fps.second, ((Pair) settings.recordingFps).second)) {
                        spinnerRecordingFps.setSelection(s);
                        break;
                    }
                }
            }
        }
        spinnerRecordingFps.setOnItemSelectedListener(new SpinnerSelectListener(this, 1));
        final Spinner spinnerRecordingBeforeMotion = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_before_motion_spinner);
        final ArrayAdapter<DurationOption2> beforeMotionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        // Five ascending values. A stored duration must equal one exactly to be selected,
        // otherwise the first entry stays. The loop bound uses the spinner's count, which equals
        // the adapter's count once setAdapter has run.
        beforeMotionAdapter.add(new DurationOption2(100000000L));
        beforeMotionAdapter.add(new DurationOption2(300000000L));
        beforeMotionAdapter.add(new DurationOption2(500000000L));
        beforeMotionAdapter.add(new DurationOption2(800000000L));
        beforeMotionAdapter.add(new DurationOption2(1000000000L));
        spinnerRecordingBeforeMotion.setAdapter(beforeMotionAdapter);
        beforeMotionAdapter.notifyDataSetChanged();
        spinnerRecordingBeforeMotion.setEnabled(deviceController.running);
        spinnerRecordingBeforeMotion.setSelection(DEFAULT_VALUE);
        if (settings.beforeMotionDuration != null) {
            for (int s = DEFAULT_VALUE; s < spinnerRecordingBeforeMotion.getCount(); s++) {
                final DurationOption2 i = beforeMotionAdapter.getItem(s);
                if (i != null) {
                    if (i.duration == (long)settings.beforeMotionDuration) {
                        spinnerRecordingBeforeMotion.setSelection(s);
                        break;
                    }
                }
            }
        }
        spinnerRecordingBeforeMotion.setOnItemSelectedListener(new SpinnerSelectListener(this, 2));
        final Spinner spinnerRecordingAfterMotion = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_after_motion_spinner);
        final ArrayAdapter<DurationOption2> afterMotionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        // Eight ascending values with the same exact-match rule. When the setting is null or
        // unlisted, position 0 (5000000000L) stays selected.
        afterMotionAdapter.add(new DurationOption2(5000000000L));
        afterMotionAdapter.add(new DurationOption2(8000000000L));
        afterMotionAdapter.add(new DurationOption2(10000000000L));
        afterMotionAdapter.add(new DurationOption2(15000000000L));
        afterMotionAdapter.add(new DurationOption2(25000000000L));
        afterMotionAdapter.add(new DurationOption2(30000000000L));
        afterMotionAdapter.add(new DurationOption2(45000000000L));
        afterMotionAdapter.add(new DurationOption2(60000000000L));
        spinnerRecordingAfterMotion.setAdapter(afterMotionAdapter);
        afterMotionAdapter.notifyDataSetChanged();
        spinnerRecordingAfterMotion.setEnabled(deviceController.running);
        spinnerRecordingAfterMotion.setSelection(DEFAULT_VALUE);
        if (settings.afterMotionDuration != null) {
            for (int s = DEFAULT_VALUE; s < spinnerRecordingAfterMotion.getCount(); s++) {
                final DurationOption2 i = afterMotionAdapter.getItem(s);
                if (i != null) {
                    if (i.duration == (long)settings.afterMotionDuration) {
                        spinnerRecordingAfterMotion.setSelection(s);
                        break;
                    }
                }
            }
        }
        spinnerRecordingAfterMotion.setOnItemSelectedListener(new SpinnerSelectListener(this, 3));
        final Spinner spinnerAnalysisFps = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_settings_fps_spinner);
        final ArrayAdapter<FpsOption2> analysisFpsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        analysisFpsAdapter.add(new FpsOption2(new Pair<>(1, 1)));
        analysisFpsAdapter.add(new FpsOption2(new Pair<>(5, 6)));
        analysisFpsAdapter.add(new FpsOption2(new Pair<>(4, 5)));
        analysisFpsAdapter.add(new FpsOption2(new Pair<>(3, 4)));
        analysisFpsAdapter.add(new FpsOption2(new Pair<>(1, 2)));
        analysisFpsAdapter.add(new FpsOption2(new Pair<>(1, 3)));
        analysisFpsAdapter.add(new FpsOption2(new Pair<>(1, 4)));
        analysisFpsAdapter.add(new FpsOption2(new Pair<>(1, 5)));
        analysisFpsAdapter.add(new FpsOption2(new Pair<>(1, 6)));
        analysisFpsAdapter.add(new FpsOption2(new Pair<>(1, 7)));
        spinnerAnalysisFps.setAdapter(analysisFpsAdapter);
        analysisFpsAdapter.notifyDataSetChanged();
        spinnerAnalysisFps.setEnabled(deviceController.running);
        spinnerAnalysisFps.setSelection(DEFAULT_VALUE);
        if (settings.analysisFps != null) {
            for (int s = DEFAULT_VALUE; s < analysisFpsAdapter.getCount(); s++) {
                final FpsOption2 i = analysisFpsAdapter.getItem(s);
                if (i != null) {
                    // Same element-wise Pair match as the recording fps spinner, but over the
                    // ten-entry list, so a stored (1, 7) selects position 9.
                    if (Objects.equals(i.fps.first, ((Pair) settings.analysisFps).first) && Objects.equals(i.fps.second, ((Pair) settings.analysisFps).second)) {
                        spinnerAnalysisFps.setSelection(s);
                        break;
                    }
                }
            }
        }
        spinnerAnalysisFps.setOnItemSelectedListener(new SpinnerSelectListener(this, 4));
        final Spinner spinnerAnalysisFrameChangedCount = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_frame_changed_needed_count_spinner);
        final ArrayAdapter<FrameCountOption2> frameCountAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        // Counts 1 to 9 sit at positions 0 to 8. Unlike the spinners above, the fallback is
        // position 3, which shows 4. A stored 7 moves the selection to position 6.
        frameCountAdapter.add(new FrameCountOption2(1));
        frameCountAdapter.add(new FrameCountOption2(2));
        frameCountAdapter.add(new FrameCountOption2(3));
        frameCountAdapter.add(new FrameCountOption2(4));
        frameCountAdapter.add(new FrameCountOption2(5));
        frameCountAdapter.add(new FrameCountOption2(6));
        frameCountAdapter.add(new FrameCountOption2(7));
        frameCountAdapter.add(new FrameCountOption2(8));
        frameCountAdapter.add(new FrameCountOption2(9));
        spinnerAnalysisFrameChangedCount.setAdapter(frameCountAdapter);
        frameCountAdapter.notifyDataSetChanged();
        spinnerAnalysisFrameChangedCount.setEnabled(deviceController.running);
        spinnerAnalysisFrameChangedCount.setSelection(3);
        if (settings.frameChangedCount != null) {
            for (int s = DEFAULT_VALUE; s < spinnerAnalysisFrameChangedCount.getCount(); s++) {
                final FrameCountOption2 i = frameCountAdapter.getItem(s);
                if (i != null) {
                    if (i.count == (int)settings.frameChangedCount) {
                        spinnerAnalysisFrameChangedCount.setSelection(s);
                        break;
                    }
                }
            }
        }
        spinnerAnalysisFrameChangedCount.setOnItemSelectedListener(new SpinnerSelectListener(this, 5));
        final Spinner spinnerAnalysisFrameChangedTimeInterval = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_frame_changed_needed_time_interval_spinner);
        final ArrayAdapter<TimeValue> timeIntervalAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        // Six ascending values. The fallback is position 4, which is 2000000000L, kept when the
        // setting is null or matches no entry.
        timeIntervalAdapter.add(new TimeValue(500000000L));
        timeIntervalAdapter.add(new TimeValue(800000000L));
        timeIntervalAdapter.add(new TimeValue(1000000000L));
        timeIntervalAdapter.add(new TimeValue(1500000000L));
        timeIntervalAdapter.add(new TimeValue(2000000000L));
        timeIntervalAdapter.add(new TimeValue(3000000000L));
        spinnerAnalysisFrameChangedTimeInterval.setAdapter(timeIntervalAdapter);
        timeIntervalAdapter.notifyDataSetChanged();
        spinnerAnalysisFrameChangedTimeInterval.setEnabled(deviceController.running);
        spinnerAnalysisFrameChangedTimeInterval.setSelection(4);
        if (settings.frameChangedInterval != null) {
            for (int s = DEFAULT_VALUE; s < spinnerAnalysisFrameChangedTimeInterval.getCount(); s++) {
                final TimeValue i = timeIntervalAdapter.getItem(s);
                if (i != null) {
                    if (i.value == (long)settings.frameChangedInterval) {
                        spinnerAnalysisFrameChangedTimeInterval.setSelection(s);
                        break;
                    }
                }
            }
        }
        spinnerAnalysisFrameChangedTimeInterval.setOnItemSelectedListener(new SpinnerSelectListener(this, 6));
        final Spinner spinnerAnalysisPortionAreaChange = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_settings_portion_area_change_spinner);
        final ArrayAdapter<UsageRatio> portionAreaAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        // Twenty values: 1000000 to 15000000 in steps of 1000000 (fifteen entries), then 20, 30,
        // 40, 50 and 100 million. The fallback is position 4, which is 5000000L. Matching is
        // exact, so a stored 25000000 still shows 5000000.
        portionAreaAdapter.add(new UsageRatio(1000000L));
        portionAreaAdapter.add(new UsageRatio(2000000L));
        portionAreaAdapter.add(new UsageRatio(3000000L));
        portionAreaAdapter.add(new UsageRatio(4000000L));
        portionAreaAdapter.add(new UsageRatio(5000000L));
        portionAreaAdapter.add(new UsageRatio(6000000L));
        portionAreaAdapter.add(new UsageRatio(7000000L));
        portionAreaAdapter.add(new UsageRatio(8000000L));
        portionAreaAdapter.add(new UsageRatio(9000000L));
        portionAreaAdapter.add(new UsageRatio(10000000L));
        portionAreaAdapter.add(new UsageRatio(11000000L));
        portionAreaAdapter.add(new UsageRatio(12000000L));
        portionAreaAdapter.add(new UsageRatio(13000000L));
        portionAreaAdapter.add(new UsageRatio(14000000L));
        portionAreaAdapter.add(new UsageRatio(15000000L));
        portionAreaAdapter.add(new UsageRatio(20000000L));
        portionAreaAdapter.add(new UsageRatio(30000000L));
        portionAreaAdapter.add(new UsageRatio(40000000L));
        portionAreaAdapter.add(new UsageRatio(50000000L));
        portionAreaAdapter.add(new UsageRatio(100000000L));
        spinnerAnalysisPortionAreaChange.setAdapter(portionAreaAdapter);
        portionAreaAdapter.notifyDataSetChanged();
        spinnerAnalysisPortionAreaChange.setEnabled(deviceController.running);
        spinnerAnalysisPortionAreaChange.setSelection(4);
        if (settings.portionAreaChange != null) {
            for (int s = DEFAULT_VALUE; s < spinnerAnalysisPortionAreaChange.getCount(); s++) {
                final UsageRatio i = portionAreaAdapter.getItem(s);
                if (i != null) {
                    if (i.value == (long)settings.portionAreaChange) {
                        spinnerAnalysisPortionAreaChange.setSelection(s);
                        break;
                    }
                }
            }
        }
        spinnerAnalysisPortionAreaChange.setOnItemSelectedListener(new SpinnerSelectListener(this, 7));
        final EditText editCloudStorageLimit = fragmentView.findViewById(R.id.device_motion_sensor_fragment_limit_cloud_recording_storage_edittext);
        editCloudStorageLimit.setEnabled(deviceController.running);
        final Long cloudStorageLimit = (Long) settings.cloudStorageLimit;
        // Same bytes-to-megabytes conversion as the local field: the stored value is divided by
        // 1048576, with the fraction dropped and null shown as "0".
        editCloudStorageLimit.setText(Long.toString(cloudStorageLimit != null ? cloudStorageLimit / 1048576L : 0L));
        cloudStorageLimitWatcher = new DebouncedTextWatcher(Looper.myLooper(), editCloudStorageLimit);
        cloudStorageLimitWatcher.listener = new StorageTextWatcher(this, 1);
        cloudStorageLimitWatcher.attach();
        final ImageButton buttonLimitLocalStorageHelp = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_limit_local_storage_help_imagebutton);
        // Help buttons get InfoHelpClickListener codes in layout order: local limit 0, quality 1,
        // recording fps 2, before motion 3, after motion 4, analysis fps 5, frame count 6, time
        // interval 7, portion area 8 and cloud limit 9.
        buttonLimitLocalStorageHelp.setOnClickListener(new InfoHelpClickListener(this, DEFAULT_VALUE));
        final ImageButton buttonRecordingQualityHelp = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_quality_help_imagebutton);
        buttonRecordingQualityHelp.setOnClickListener(new InfoHelpClickListener(this, 1));
        final ImageButton buttonRecordingFpsHelp = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_fps_help_imagebutton);
        buttonRecordingFpsHelp.setOnClickListener(new InfoHelpClickListener(this, 2));
        final ImageButton buttonRecordingBeforeMotionHelp = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_before_motion_help_imagebutton);
        buttonRecordingBeforeMotionHelp.setOnClickListener(new InfoHelpClickListener(this, 3));
        final ImageButton buttonRecordingAfterMotionHelp = fragmentView.findViewById(R.id.device_motion_sensor_fragment_recording_settings_after_motion_help_imagebutton);
        buttonRecordingAfterMotionHelp.setOnClickListener(new InfoHelpClickListener(this, 4));
        final ImageButton buttonAnalysisFpsHelp = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_settings_fps_help_imagebutton);
        buttonAnalysisFpsHelp.setOnClickListener(new InfoHelpClickListener(this, 5));
        final ImageButton buttonAnalysisFrameChangedCountHelp = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_frame_changed_needed_count_help_imagebutton);
        buttonAnalysisFrameChangedCountHelp.setOnClickListener(new InfoHelpClickListener(this, 6));
        final ImageButton buttonAnalysisFrameChangedTimeIntervalHelp = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_frame_changed_needed_time_interval_help_imagebutton);
        buttonAnalysisFrameChangedTimeIntervalHelp.setOnClickListener(new InfoHelpClickListener(this, 7));
        final ImageButton buttonAnalysisPortionAreaChangeHelp = fragmentView.findViewById(R.id.device_motion_sensor_fragment_analysis_settings_portion_area_change_help_imagebutton);
        buttonAnalysisPortionAreaChangeHelp.setOnClickListener(new InfoHelpClickListener(this, 8));
        final ImageButton buttonLimitCloudStorageHelp = fragmentView.findViewById(R.id.device_motion_sensor_fragment_limit_cloud_recording_storage_help_imagebutton);
        buttonLimitCloudStorageHelp.setOnClickListener(new InfoHelpClickListener(this, 9));
        return fragmentView;
    }

    @Override
    public final void onPause() {
        // The device and alarm controllers are started in onCreate, stopped here and started
        // again in onResume.
        deviceController.release();
        alarmController.stop();
        // Set before super.onPause so that onResume knows to rebuild the alarm controller and bind
        // the service again.
        paused = true;
        super.onPause();
    }

    @Override
    public final void onStop() {
        // Assumes onCreateView has run, since both watchers are created only in showSettings. They
        // are not re-attached in onStart or onResume; showSettings attaches new ones when it
        // builds the view again.
        localStorageLimitWatcher.detach();
        cloudStorageLimitWatcher.detach();
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped on the first resume after onCreate, because onCreate has already started and
        // bound everything.
        if (paused) {
            paused = false;
            // Its thread starts only once, so a new one takes the stopped one's place.
            alarmController = new AlarmController(requireContext(), 1);
            alarmController.start();
            // Binds the same deviceController that onPause released; the device controller itself
            // is not recreated.
            deviceController.serviceConnection.bind(DEFAULT_VALUE, new Intent(requireContext(), smsf.class));
        }
        // The host must implement ActionBarHost, otherwise the cast throws ClassCastException. The
        // title changes only when the host reports this fragment as the visible one, so a fragment
        // that resumes while hidden leaves the title alone.
        ActionBarHost actionBarHost = (ActionBarHost) requireHost();
        if (actionBarHost.getVisibleFragmentId() == getFragmentId()) {
            actionBarHost.setTitle(getString(R.string.device_motion_sensor_fragment_title));
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Runs once the view exists, because updateStatus does nothing while getView is null.
        updateStatus(status);
    }

    /**
     * Update status.
     * @param newStatus new status
     */
    public final void updateStatus(MotionSensorStatus newStatus) {
        final View fragmentView;
        // A status passed before the view exists, or after it is destroyed, is dropped rather than
        // queued. This method never stores newStatus into the status field.
        if ((fragmentView = getView()) == null) {
            return;
        }
        // A null suspended flag leaves both enable subtitles as they are. True shows the extra
        // subtitle with a reason, and false restores the plain one.
        if (newStatus.suspended != null) {
            final TextView enableSubText = fragmentView.findViewById(R.id.device_motion_sensor_fragment_enable_sub_textview);
            final TextView enableExtraSubText = fragmentView.findViewById(R.id.device_motion_sensor_fragment_enable_extra_sub_textview);
            if ((boolean)newStatus.suspended) {
                enableSubText.setVisibility(View.GONE);
                enableExtraSubText.setVisibility(View.VISIBLE);
                String s1;
                // suspendReason and suspendDuration are unboxed, so both must be set whenever
                // suspended is true. By their string resources, 500 means camera settings changed,
                // 59 device not locked, and 56 paused for a nearby remote. Any other reason shows
                // "n/a".
                switch ((int)newStatus.suspendReason) {
                    default: {
                        s1 = "n/a";
                        break;
                    }
                    case 500: {
                        s1 = getString(R.string.device_motion_sensor_fragment_enable_extra_subtitle_camera_settings_changed);
                        break;
                    }
                    case 59: {
                        s1 = getString(R.string.device_motion_sensor_fragment_enable_extra_subtitle_device_not_locked);
                        break;
                    }
                    case 56: {
                        s1 = getString(R.string.device_motion_sensor_fragment_enable_extra_subtitle_paused_nearby_remote);
                        break;
                    }
                }
                long durationValue = (long)newStatus.suspendDuration;
                if (durationValue > 0L) {
                    // The duration is added to currentTimeMillis, so it is read as milliseconds.
                    // The end time is formatted as HH:mm:ss in the default time zone. For example,
                    // at 10:00:00 a duration of 90000 shows "10:01:30". A zero or negative
                    // duration uses the subtitle without a time. The time is fixed when this runs
                    // and is not recomputed later.
                    long finish = System.currentTimeMillis() + durationValue;
                    enableExtraSubText.setText(formatString(R.string.device_motion_sensor_fragment_enable_extra_subtitle_with_duration, s1, new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(finish))));
                } else {
                    enableExtraSubText.setText(formatString(R.string.device_motion_sensor_fragment_enable_extra_subtitle, s1));
                }
            } else {
                enableSubText.setVisibility(View.VISIBLE);
                enableExtraSubText.setVisibility(View.GONE);
            }
        }
        // Both fields must be non-null; if either is null, the nearby subtitles stay as they were.
        if (newStatus.nearbyMonitorActive != null && newStatus.nearbyMonitorError != null) {
            final TextView pauseWhenNearbySubText = fragmentView.findViewById(R.id.device_motion_sensor_fragment_pause_when_nearby_sub_textview);
            final TextView pauseWhenNearbyExtraSubText = fragmentView.findViewById(R.id.device_motion_sensor_fragment_pause_when_nearby_extra_sub_textview);
            String s2 = null;
            // An inactive monitor leaves s2 null, so the plain subtitle shows whatever the error
            // value is. Codes 1 to 5 map to location off, Bluetooth off, not supported, location
            // permission missing and nearby permission missing. Any other code, 0 included, also
            // leaves s2 null.
            if ((boolean)newStatus.nearbyMonitorActive) {
                switch ((int)newStatus.nearbyMonitorError) {
                    case 1: {
                        s2 = getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle_error_location_off);
                        break;
                    }
                    case 2: {
                        s2 = getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle_error_bluetooth_off);
                        break;
                    }
                    case 3: {
                        s2 = getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle_error_not_supported);
                        break;
                    }
                    case 4: {
                        s2 = getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle_error_location_permission_missing);
                        break;
                    }
                    case 5: {
                        s2 = getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle_error_permission_nearby_missing);
                        break;
                    }
                }
            }
            // Only a mapped error swaps the plain subtitle for the extra one. Every other case
            // restores the plain subtitle, undoing an earlier error display.
            if (s2 != null) {
                String s2Result = formatString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle, s2);
                pauseWhenNearbySubText.setVisibility(View.GONE);
                pauseWhenNearbyExtraSubText.setVisibility(View.VISIBLE);
                pauseWhenNearbyExtraSubText.setText(s2Result);
            } else {
                pauseWhenNearbySubText.setVisibility(View.VISIBLE);
                pauseWhenNearbyExtraSubText.setVisibility(View.GONE);
            }
        }
    }
}
