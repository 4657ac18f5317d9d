/*
 * Builds and runs a settings screen for a motion sensor on a remote device, identified by the
 * "systemId" argument. onCreate sets up shared state: a view model, an executor, empty settings
 * and status objects and an observer. onCreateView then inflates the layout and fills each switch,
 * spinner and text field from the settings object. It hands every control a listener that holds
 * this fragment and an integer index. The observer is registered with the view model's worker from
 * onViewCreated, removed in onPause and added back in onResume, and the two debounced text
 * watchers are stopped and restarted alongside it. The deviceEnabled flag decides whether the
 * controls start enabled and whether updateStatusViews draws anything; the two static helpers
 * change enabled state and subtitle visibility from outside the lifecycle.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Fragment to support settings for the motion sensor on a remote device
 */
public class MotionSensorRemoteFragment extends BaseFragment {

    /**
     * Spinner index selected before the stored value is looked up, so the first entry is used when
     * a setting is null or matches no entry; three of the analysis spinners use their own fixed
     * defaults instead.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Read from the "systemId" argument in onCreate; Bundle.getLong returns 0 when the key is
     * absent.
     */
    public long systemId;
    /**
     * The same instance is registered, checked with containsListener and removed, so it must not
     * be replaced between onViewCreated and onPause or the removal would miss the registered one.
     */
    public RecorderStateListener deviceObserver;
    /**
     * Executor passed with the observer each time it is registered with the worker.
     */
    public TaskExecutor repository;
    public BackgroundWorker viewModel;
    /**
     * Set to false in onCreate and not read anywhere in this class.
     */
    public boolean filling;

    /**
     * Starts false in onCreate, so unless set elsewhere before onCreateView every control is built
     * disabled, the enable button shows the red icon and updateStatusViews returns at once.
     */
    public boolean deviceEnabled;

    /**
     * Created empty in onCreate and read only in onCreateView; each field is cast to a boxed type
     * and a null field falls back to false, 0 or a default spinner index.
     */
    public MotionSensorSettings settings;
    /**
     * Created empty in onCreate; onViewCreated passes it to updateStatusViews.
     */
    public MotionSensorStatus status;
    /**
     * Both watchers are created in onCreateView, and onPause and onResume call stop and start on
     * them without a null check, so they rely on the view having been created first.
     */
    public DebouncedTextWatcher limitCloudWatcher;
    public DebouncedTextWatcher limitLocalStorageWatcher;

    /**
     * Enables or disables the four switches, the eight spinners and the two storage text fields as
     * a group; the enable button is not included, so it stays usable while the settings are
     * locked.
     */
    public static void setControlsEnabled(MotionSensorRemoteFragment fragment, boolean enabled) {
        View v = fragment.getView();
        // Before onCreateView has returned or after the view is destroyed getView returns null,
        // and the call then changes nothing.
        if (v != null) {
            SwitchCompat uiAutoCheck;
            SwitchCompat uiPauseNearbyCheck;
            SwitchCompat uiSirenCheck;
            SwitchCompat uiDrawMotionCheck;
            EditText uiLimitLocalStorageEditText;
            Spinner uiQualitySpinner;
            Spinner uiFpsSpinner;
            Spinner uiAfterMotionSpinner;
            Spinner uiBeforeMotionSpinner;
            Spinner uiAnalysisFpsSpinner;
            Spinner uiAnalysisFrameCountSpinner;
            Spinner uiAnalysisFrameIntervalSpinner;
            Spinner uiAnalysisPortionAreaSpinner;
            EditText uiLimitCloudEditText;

            uiAutoCheck = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_autostart_switch);
            uiAutoCheck.setEnabled(enabled);
            uiPauseNearbyCheck = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_pause_when_nearby_switch);
            uiPauseNearbyCheck.setEnabled(enabled);
            uiSirenCheck = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_siren_switch);
            uiSirenCheck.setEnabled(enabled);
            uiDrawMotionCheck = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_draw_motion_switch);
            uiDrawMotionCheck.setEnabled(enabled);
            uiLimitLocalStorageEditText = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_recording_settings_limit_local_storage_edittext);
            uiLimitLocalStorageEditText.setEnabled(enabled);
            uiQualitySpinner = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_recording_settings_quality_spinner);
            uiQualitySpinner.setEnabled(enabled);
            uiFpsSpinner = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_recording_settings_fps_spinner);
            uiFpsSpinner.setEnabled(enabled);
            uiAfterMotionSpinner = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_recording_settings_after_motion_spinner);
            uiAfterMotionSpinner.setEnabled(enabled);
            uiBeforeMotionSpinner = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_recording_settings_before_motion_spinner);
            uiBeforeMotionSpinner.setEnabled(enabled);
            // analysis settings
            uiAnalysisFpsSpinner = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_analysis_settings_fps_spinner);
            uiAnalysisFpsSpinner.setEnabled(enabled);
            uiAnalysisFrameCountSpinner = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_analysis_frame_changed_needed_count_spinner);
            uiAnalysisFrameCountSpinner.setEnabled(enabled);
            uiAnalysisFrameIntervalSpinner = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_analysis_frame_changed_needed_time_interval_spinner);
            uiAnalysisFrameIntervalSpinner.setEnabled(enabled);
            uiAnalysisPortionAreaSpinner = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_analysis_settings_portion_area_change_spinner);
            uiAnalysisPortionAreaSpinner.setEnabled(enabled);
            uiLimitCloudEditText = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_limit_cloud_recording_storage_edittext);
            uiLimitCloudEditText.setEnabled(enabled);
        }
    }

    /**
     * Only a false flag changes anything: the plain subtitles of the enable row and the nearby row
     * are shown and their extra subtitles hidden. A true flag leaves both rows as they are, so
     * updateStatusViews decides what is shown in that case.
     */
    public static void setSubtextsVisible(MotionSensorRemoteFragment fragment, boolean enabled) {
        View v = fragment.getView();
        if (v != null) {
            TextView enableSubTextView;
            TextView enableExtraSubTextView;
            TextView pauseNearbySubTextView;
            TextView pauseNearbyExtraSubTextView;

            enableSubTextView = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_enable_sub_textview);
            enableExtraSubTextView = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_enable_extra_sub_textview);
            pauseNearbySubTextView = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_pause_when_nearby_sub_textview);
            pauseNearbyExtraSubTextView = v.findViewById(
                    R.id.remote_device_motion_sensor_fragment_pause_when_nearby_extra_sub_textview);

            // Returning to the plain subtitles clears any pause or nearby error text that
            // updateStatusViews put there earlier.
            if (!enabled) {
                enableSubTextView.setVisibility(View.VISIBLE);
                enableExtraSubTextView.setVisibility(View.GONE);
                pauseNearbySubTextView.setVisibility(View.VISIBLE);
                pauseNearbyExtraSubTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The result is discarded; requireContext throws IllegalStateException when the fragment
        // is not attached, so this acts purely as a check.
        requireContext();

        // requireArguments throws IllegalStateException when no arguments bundle was supplied, so
        // the fragment must be created with one.
        Bundle args = requireArguments();
        systemId = args.getLong("systemId");
        // The cast throws ClassCastException if the hosting activity is not an ActionBarHost.
        ActionBarHost activity = (ActionBarHost) requireActivity();
        ViewModelProviderFactory vmpFactory = new ViewModelProviderFactory(activity);
        viewModel = vmpFactory.get(BackgroundWorker.class);
        repository = DialogUtils.getExecutor();

        Looper looper = Looper.myLooper();
        // Looper.myLooper returns null on a thread without a looper, and requireNonNull turns that
        // into an immediate NullPointerException.
        Objects.requireNonNull(looper);
        new Handler(looper);

        // Fresh objects on every onCreate; onSaveInstanceState stores nothing, so a recreated
        // fragment starts from these empty values again.
        settings = new MotionSensorSettings();
        status = new MotionSensorStatus();

        deviceEnabled = false;
        // Built with this fragment, and registered with the worker later in onViewCreated.
        deviceObserver = new RecorderStateListener(0, this);
        filling = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context;

        context = requireContext();

        // attachToRoot is false: the container only supplies layout parameters and the fragment
        // manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_device_motion_sensor_remote,
                container, false);

        LinearLayout linearLayout;
        ImageView imageView;
        linearLayout = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_siren_full_linearlayout);
        imageView = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_siren_show_imageview);
        // Each collapsible section gets a toggle bound to its container and its show icon, with
        // indices 6 to 9 passed in layout order: siren, recording, analysis, cloud.
        imageView.setOnClickListener(
                new SectionToggleListener(linearLayout, imageView, 6));

        linearLayout = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_full_linearlayout);
        imageView = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_show_imageview);
        imageView.setOnClickListener(
                new SectionToggleListener(linearLayout, imageView, 7));

        linearLayout = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_analysis_settings_full_linearlayout);
        imageView = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_analysis_settings_show_imageview);
        imageView.setOnClickListener(
                new SectionToggleListener(linearLayout, imageView, 8));

        linearLayout = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_cloud_full_linearlayout);
        imageView = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_cloud_show_imageview);
        imageView.setOnClickListener(
                new SectionToggleListener(linearLayout, imageView, 9));

        ImageButton enableButton;
        enableButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_enable_button);
        // The icon reflects deviceEnabled only as it is at inflation; the click listener with
        // index 10 shares its class with the help buttons, which use indices 0 to 9.
        enableButton.setImageResource(deviceEnabled ?
                R.drawable.circle_24_green : R.drawable.circle_24_red);
        enableButton.setOnClickListener(new MotionSensorClickListener(this, 10));

        // autostart
        // pause when monitor is in use nearby
        // siren
        // draw on image with motion
        SwitchCompat uiAutoCheck;
        SwitchCompat uiPauseNearbyCheck;
        SwitchCompat uiSirenCheck;
        SwitchCompat uiDrawMotionCheck;
        uiAutoCheck = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_autostart_switch);
        // Each switch is enabled from deviceEnabled and checked from its setting, with a null
        // setting shown as unchecked. Its change listener is set only after setChecked, so this
        // initial value is applied while no listener is registered.
        uiAutoCheck.setEnabled(deviceEnabled);
        Boolean autoStart = (Boolean) settings.autoStart;
        uiAutoCheck.setChecked(autoStart != null ? autoStart : false);
        uiAutoCheck.setOnCheckedChangeListener(new MotionSensorCheckedListener(this, 1));
        uiPauseNearbyCheck = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_pause_when_nearby_switch);
        uiPauseNearbyCheck.setEnabled(deviceEnabled);
        Boolean pauseWhenNearby = (Boolean) settings.pauseWhenNearby;
        uiPauseNearbyCheck.setChecked(pauseWhenNearby != null ? pauseWhenNearby : false);
        uiPauseNearbyCheck.setOnCheckedChangeListener(new MotionSensorCheckedListener(this, 2));
        uiSirenCheck = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_siren_switch);
        uiSirenCheck.setEnabled(deviceEnabled);
        Boolean siren = (Boolean) settings.siren;
        uiSirenCheck.setChecked(siren != null ? siren : false);
        uiSirenCheck.setOnCheckedChangeListener(new MotionSensorCheckedListener(this, 3));
        uiDrawMotionCheck = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_draw_motion_switch);
        uiDrawMotionCheck.setEnabled(deviceEnabled);
        Boolean drawMotion = (Boolean) settings.drawMotion;
        uiDrawMotionCheck.setChecked(drawMotion != null ? drawMotion : false);
        // Draw motion uses checked-listener index 0, while autostart, pause nearby and siren use
        // 1, 2 and 3.
        uiDrawMotionCheck.setOnCheckedChangeListener(new MotionSensorCheckedListener(this, 0));

        // local storage limit, shown in megabytes
        EditText uiLimitLocalStorageEditText;
        uiLimitLocalStorageEditText = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_limit_local_storage_edittext);
        uiLimitLocalStorageEditText.setEnabled(deviceEnabled);
        Long localStorageLimit = (Long) settings.localStorageLimit;
        // The stored limit is converted to whole megabytes with integer division, so 1_572_864_000
        // becomes 1500 and 1_500_000 truncates to 1; a null limit is shown as 0.
        uiLimitLocalStorageEditText.setText(Long.toString(localStorageLimit != null ?
                localStorageLimit / (1024L * 1024L) : 0L));
        // Created on the current thread's looper and bound to this field. The listener is assigned
        // before start so that no debounced change can arrive without one.
        limitLocalStorageWatcher = new DebouncedTextWatcher(
                Looper.myLooper(), uiLimitLocalStorageEditText);
        // Index 0 marks the local storage limit; the cloud watcher below uses index 1 with the
        // same listener class.
        limitLocalStorageWatcher.listener = new StorageLimitListener(this, 0);
        limitLocalStorageWatcher.start();

        // different video quality levels
        Spinner uiQualitySpinner;
        uiQualitySpinner = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_quality_spinner);
        ArrayAdapter<MotionQualityItem> qualitySpinnerAdapter =
                new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_dropdown_item);
        // Entries go from high to low, 300, 200 and 100, so DEFAULT_POSITION 0 preselects the high
        // quality entry.
        qualitySpinnerAdapter.add( new MotionQualityItem(300,
                getString(R.string.device_motion_sensor_fragment_recording_settings_video_quality_high)));
        qualitySpinnerAdapter.add( new MotionQualityItem(200,
                getString(R.string.device_motion_sensor_fragment_recording_settings_video_quality_medium)));
        qualitySpinnerAdapter.add( new MotionQualityItem(100,
                getString(R.string.device_motion_sensor_fragment_recording_settings_video_quality_low)));
        uiQualitySpinner.setAdapter(qualitySpinnerAdapter);
        qualitySpinnerAdapter.notifyDataSetChanged();
        uiQualitySpinner.setEnabled(deviceEnabled);
        uiQualitySpinner.setSelection(DEFAULT_POSITION);
        // The loop unboxes recordingQuality and selects the first entry with an equal quality. For
        // a stored 200 the loop stops at index 1; a value such as 250 matches nothing, and index 0
        // stays selected.
        if ((Integer) settings.recordingQuality != null) {
            MotionQualityItem item;
            for (int i = 0; i < qualitySpinnerAdapter.getCount(); i++) {
                item = qualitySpinnerAdapter.getItem(i);
                if (item != null &&
                        item.quality == (int) settings.recordingQuality) {
                    uiQualitySpinner.setSelection(i);
                    break;
                }
            }
        }
        // Registered after the initial selection has been set, so the setSelection calls above
        // happen while no item listener is attached.
        uiQualitySpinner.setOnItemSelectedListener(new MotionSensorItemSelectedListener(this, 0));

        // different frame rates
        Spinner uiFpsSpinner;
        uiFpsSpinner = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_fps_spinner);
        ArrayAdapter<FpsItem> fpsSpinnerAdapter =
                new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_dropdown_item);
        // Eight frame-rate pairs, with (1, 1) first as the default entry.
        fpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 1)));
        fpsSpinnerAdapter.add( new FpsItem(new Pair<>(5, 6)));
        fpsSpinnerAdapter.add( new FpsItem(new Pair<>(4, 5)));
        fpsSpinnerAdapter.add( new FpsItem(new Pair<>(3, 4)));
        fpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 2)));
        fpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 3)));
        fpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 4)));
        fpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 5)));
        uiFpsSpinner.setAdapter(fpsSpinnerAdapter);
        fpsSpinnerAdapter.notifyDataSetChanged();
        uiFpsSpinner.setEnabled(deviceEnabled);
        uiFpsSpinner.setSelection(DEFAULT_POSITION);
        if ((Pair) settings.recordingFps != null) {
            FpsItem item;
            for (int i = 0; i < fpsSpinnerAdapter.getCount(); i++) {
                item = fpsSpinnerAdapter.getItem(i);
                // The two pair components are compared separately with Objects.equals because they
                // are boxed. A stored (1, 2) matches index 4, while (2, 4) matches nothing even
                // though the ratio is the same, and the default stays.
                if (item != null && Objects.equals(item.fps.first,
                        ((Pair) settings.recordingFps).first) &&
                        Objects.equals(item.fps.second,
                        ((Pair) settings.recordingFps).second)) {
                    uiFpsSpinner.setSelection(i);
                    break;
                }
            }
        }
        uiFpsSpinner.setOnItemSelectedListener(new MotionSensorItemSelectedListener(this, 1));

        // different amount of video time before motion happened
        Spinner uiBeforeMotionSpinner;
        uiBeforeMotionSpinner = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_before_motion_spinner);
        ArrayAdapter<DurationItem> beforeMotionSpinnerAdapter =
                new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_dropdown_item);
        // Five before-motion durations in ascending order; the smallest is the default at index 0.
        beforeMotionSpinnerAdapter.add( new DurationItem(100_000_000L));
        beforeMotionSpinnerAdapter.add( new DurationItem(300_000_000L));
        beforeMotionSpinnerAdapter.add( new DurationItem(500_000_000L));
        beforeMotionSpinnerAdapter.add( new DurationItem(800_000_000L));
        beforeMotionSpinnerAdapter.add( new DurationItem(1000_000_000L));
        uiBeforeMotionSpinner.setAdapter(beforeMotionSpinnerAdapter);
        beforeMotionSpinnerAdapter.notifyDataSetChanged();
        uiBeforeMotionSpinner.setEnabled(deviceEnabled);
        uiBeforeMotionSpinner.setSelection(DEFAULT_POSITION);
        if ((Long) settings.beforeMotionDuration != null) {
            DurationItem item;
            // The loop bound reads the spinner's count, which equals the adapter's count because
            // the adapter was just set. A match requires an exactly equal value.
            for (int i = 0; i < uiBeforeMotionSpinner.getCount(); i++) {
                item = beforeMotionSpinnerAdapter.getItem(i);
                if (item != null && item.duration == (long) settings.beforeMotionDuration) {
                    uiBeforeMotionSpinner.setSelection(i);
                    break;
                }
            }
        }
        uiBeforeMotionSpinner.setOnItemSelectedListener(new MotionSensorItemSelectedListener(this, 2));

        // different amount of video time after motion stopped
        Spinner uiAfterMotionSpinner;
        uiAfterMotionSpinner = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_after_motion_spinner);
        ArrayAdapter<DurationItem> afterMotionSpinnerAdapter =
                new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_dropdown_item);
        // Eight after-motion durations in ascending order, each larger than any before-motion
        // entry; index 0, the shortest, is the default.
        afterMotionSpinnerAdapter.add( new DurationItem(5_000_000_000L));
        afterMotionSpinnerAdapter.add( new DurationItem(8_000_000_000L));
        afterMotionSpinnerAdapter.add( new DurationItem(10_000_000_000L));
        afterMotionSpinnerAdapter.add( new DurationItem(15_000_000_000L));
        afterMotionSpinnerAdapter.add( new DurationItem(25_000_000_000L));
        afterMotionSpinnerAdapter.add( new DurationItem(30_000_000_000L));
        afterMotionSpinnerAdapter.add( new DurationItem(45_000_000_000L));
        afterMotionSpinnerAdapter.add( new DurationItem(60_000_000_000L));
        uiAfterMotionSpinner.setAdapter(afterMotionSpinnerAdapter);
        afterMotionSpinnerAdapter.notifyDataSetChanged();
        uiAfterMotionSpinner.setEnabled(deviceEnabled);
        uiAfterMotionSpinner.setSelection(DEFAULT_POSITION);
        if ((Long) settings.afterMotionDuration != null) {
            DurationItem item;
            for (int i = 0; i < uiAfterMotionSpinner.getCount(); i++) {
                item = afterMotionSpinnerAdapter.getItem(i);
                if (item != null && item.duration == (long) settings.afterMotionDuration) {
                    uiAfterMotionSpinner.setSelection(i);
                    break;
                }
            }
        }
        uiAfterMotionSpinner.setOnItemSelectedListener(new MotionSensorItemSelectedListener(this, 3));

        // analysis settings
        // different frame rates
        Spinner uiAnalysisFpsSpinner;
        uiAnalysisFpsSpinner = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_analysis_settings_fps_spinner);
        ArrayAdapter<FpsItem> analysisFpsSpinnerAdapter =
                new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_dropdown_item);
        // The analysis rate list repeats the eight recording pairs and adds (1, 6) and (1, 7),
        // giving ten entries.
        analysisFpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 1)));
        analysisFpsSpinnerAdapter.add( new FpsItem(new Pair<>(5, 6)));
        analysisFpsSpinnerAdapter.add( new FpsItem(new Pair<>(4, 5)));
        analysisFpsSpinnerAdapter.add( new FpsItem(new Pair<>(3, 4)));
        analysisFpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 2)));
        analysisFpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 3)));
        analysisFpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 4)));
        analysisFpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 5)));
        analysisFpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 6)));
        analysisFpsSpinnerAdapter.add( new FpsItem(new Pair<>(1, 7)));
        uiAnalysisFpsSpinner.setAdapter(analysisFpsSpinnerAdapter);
        analysisFpsSpinnerAdapter.notifyDataSetChanged();
        uiAnalysisFpsSpinner.setEnabled(deviceEnabled);
        uiAnalysisFpsSpinner.setSelection(DEFAULT_POSITION);
        if ((Pair) settings.analysisFps != null) {
            FpsItem item;
            for (int i = 0; i < analysisFpsSpinnerAdapter.getCount(); i++) {
                item = analysisFpsSpinnerAdapter.getItem(i);
                if (item != null && Objects.equals(item.fps.first,
                        ((Pair) settings.analysisFps).first) &&
                        Objects.equals(item.fps.second,
                                ((Pair) settings.analysisFps).second)) {
                    uiAnalysisFpsSpinner.setSelection(i);
                    break;
                }
            }
        }
        uiAnalysisFpsSpinner.setOnItemSelectedListener(
                new MotionSensorItemSelectedListener(this, 4));

        // count of frame differences needed for a motion event
        Spinner uiAnalysisFrameCountSpinner;
        uiAnalysisFrameCountSpinner = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_analysis_frame_changed_needed_count_spinner);
        ArrayAdapter<FrameCountOption> analysisFrameCountSpinnerAdapter =
                new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_dropdown_item);
        // Nine counts from 1 to 9, so the adapter index is always the count minus one.
        analysisFrameCountSpinnerAdapter.add( new FrameCountOption(1));
        analysisFrameCountSpinnerAdapter.add( new FrameCountOption(2));
        analysisFrameCountSpinnerAdapter.add( new FrameCountOption(3));
        analysisFrameCountSpinnerAdapter.add( new FrameCountOption(4));
        analysisFrameCountSpinnerAdapter.add( new FrameCountOption(5));
        analysisFrameCountSpinnerAdapter.add( new FrameCountOption(6));
        analysisFrameCountSpinnerAdapter.add( new FrameCountOption(7));
        analysisFrameCountSpinnerAdapter.add( new FrameCountOption(8));
        analysisFrameCountSpinnerAdapter.add( new FrameCountOption(9));
        uiAnalysisFrameCountSpinner.setAdapter(analysisFrameCountSpinnerAdapter);
        analysisFrameCountSpinnerAdapter.notifyDataSetChanged();
        uiAnalysisFrameCountSpinner.setEnabled(deviceEnabled);
        // Index 3 is the default here rather than DEFAULT_POSITION, which preselects
        // FrameCountOption(4) when frameChangedCount is null or unmatched.
        uiAnalysisFrameCountSpinner.setSelection(3);
        if ((Integer) settings.frameChangedCount != null) {
            FrameCountOption item;
            for (int i = 0; i < uiAnalysisFrameCountSpinner.getCount(); i++) {
                item = analysisFrameCountSpinnerAdapter.getItem(i);
                if (item != null && item.count == (int) settings.frameChangedCount) {
                    uiAnalysisFrameCountSpinner.setSelection(i);
                    break;
                }
            }
        }
        uiAnalysisFrameCountSpinner.setOnItemSelectedListener(
                new MotionSensorItemSelectedListener(this, 5));

        // interval of time for analysis frames to allow motion to be happened
        Spinner uiAnalysisFrameIntervalSpinner;
        uiAnalysisFrameIntervalSpinner = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_analysis_frame_changed_needed_time_interval_spinner);
        ArrayAdapter<IntervalOption> analysisFrameIntervalSpinnerAdapter =
                new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_dropdown_item);
        // Six intervals in ascending order, compared by exact value against frameChangedInterval.
        analysisFrameIntervalSpinnerAdapter.add( new IntervalOption(500_000_000L));
        analysisFrameIntervalSpinnerAdapter.add( new IntervalOption(800_000_000L));
        analysisFrameIntervalSpinnerAdapter.add( new IntervalOption(1000_000_000L));
        analysisFrameIntervalSpinnerAdapter.add( new IntervalOption(1500_000_000L));
        analysisFrameIntervalSpinnerAdapter.add( new IntervalOption(2000_000_000L));
        analysisFrameIntervalSpinnerAdapter.add( new IntervalOption(3000_000_000L));
        uiAnalysisFrameIntervalSpinner.setAdapter(analysisFrameIntervalSpinnerAdapter);
        analysisFrameIntervalSpinnerAdapter.notifyDataSetChanged();
        uiAnalysisFrameIntervalSpinner.setEnabled(deviceEnabled);
        // Index 4 is the default, which preselects the 2000_000_000L entry when no stored interval
        // matches.
        uiAnalysisFrameIntervalSpinner.setSelection(4);
        if ((Long) settings.frameChangedInterval != null) {
            IntervalOption item;
            for (int i = 0; i < uiAnalysisFrameIntervalSpinner.getCount(); i++) {
                item = analysisFrameIntervalSpinnerAdapter.getItem(i);
                if (item != null && item.interval == (long) settings.frameChangedInterval) {
                    uiAnalysisFrameIntervalSpinner.setSelection(i);
                    break;
                }
            }
        }
        uiAnalysisFrameIntervalSpinner.setOnItemSelectedListener(
                new MotionSensorItemSelectedListener(this, 6));

        // different amount of area motion portion
        Spinner uiAnalysisPortionAreaSpinner;
        uiAnalysisPortionAreaSpinner = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_analysis_settings_portion_area_change_spinner);
        ArrayAdapter<AreaOption> analysisPortionAreaSpinnerAdapter =
                new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_dropdown_item);
        // Steps of 1_000_000 up to 15_000_000, then coarser steps up to 100_000_000, twenty
        // entries in all.
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(1_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(2_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(3_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(4_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(5_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(6_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(7_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(8_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(9_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(10_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(11_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(12_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(13_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(14_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(15_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(20_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(30_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(40_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(50_000_000L));
        analysisPortionAreaSpinnerAdapter.add( new AreaOption(100_000_000L));
        uiAnalysisPortionAreaSpinner.setAdapter(analysisPortionAreaSpinnerAdapter);
        analysisPortionAreaSpinnerAdapter.notifyDataSetChanged();
        uiAnalysisPortionAreaSpinner.setEnabled(deviceEnabled);
        // Index 4 is the default, which is the 5_000_000L entry; a stored value between steps,
        // such as 2_500_000, matches nothing and this default stays.
        uiAnalysisPortionAreaSpinner.setSelection(4);
        if ((Long) settings.portionAreaChange != null) {
            AreaOption item;
            for (int i = 0; i < uiAnalysisPortionAreaSpinner.getCount(); i++) {
                item = analysisPortionAreaSpinnerAdapter.getItem(i);
                if (item != null && item.portion == (long) settings.portionAreaChange) {
                    uiAnalysisPortionAreaSpinner.setSelection(i);
                    break;
                }
            }
        }
        uiAnalysisPortionAreaSpinner.setOnItemSelectedListener(
                new MotionSensorItemSelectedListener(this, 7));


        // the amount of cloud storage to be used for recordings, shown in megabytes
        EditText uiLimitCloudEditText;
        uiLimitCloudEditText = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_limit_cloud_recording_storage_edittext);
        uiLimitCloudEditText.setEnabled(deviceEnabled);
        Long cloudStorageLimit = (Long) settings.cloudStorageLimit;
        // Same byte-to-megabyte conversion as the local limit: 104_857_600 is shown as 100, and a
        // null limit is shown as 0.
        uiLimitCloudEditText.setText(Long.toString(cloudStorageLimit != null ?
                cloudStorageLimit / (1024L * 1024L) : 0L));
        // Second watcher, with the listener assigned before start as for the local limit.
        limitCloudWatcher = new DebouncedTextWatcher(
                Looper.myLooper(), uiLimitCloudEditText);
        limitCloudWatcher.listener = new StorageLimitListener(this, 1);
        limitCloudWatcher.start();

        ImageButton helpButton;

        // show help about local storage limit
        helpButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_limit_local_storage_help_imagebutton);
        // Help buttons are numbered 0 to 9 in layout order, matching the order of the controls
        // above; the enable button already took index 10.
        helpButton.setOnClickListener(new MotionSensorClickListener(this, 0));

        // show help about quality
        helpButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_quality_help_imagebutton);
        helpButton.setOnClickListener(new MotionSensorClickListener(this, 1));

        // show help about frames per second
        helpButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_fps_help_imagebutton);
        helpButton.setOnClickListener(new MotionSensorClickListener(this, 2));

        // show help about duration before motion
        helpButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_before_motion_help_imagebutton);
        helpButton.setOnClickListener(new MotionSensorClickListener(this, 3));

        // show help about duration after motion
        helpButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_recording_settings_after_motion_help_imagebutton);
        helpButton.setOnClickListener(new MotionSensorClickListener(this, 4));

        // show help about analysis frames per seconds
        helpButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_analysis_settings_fps_help_imagebutton);
        helpButton.setOnClickListener(new MotionSensorClickListener(this, 5));

        // show help about frame count for motion
        helpButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_analysis_frame_changed_needed_count_help_imagebutton);
        helpButton.setOnClickListener(new MotionSensorClickListener(this, 6));

        // show help about frame interval
        helpButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_analysis_frame_changed_needed_time_interval_help_imagebutton);
        helpButton.setOnClickListener(new MotionSensorClickListener(this, 7));

        // show help about motion portion area
        helpButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_analysis_settings_portion_area_change_help_imagebutton);
        helpButton.setOnClickListener(new MotionSensorClickListener(this, 8));

        // show help about cloud storage limit
        helpButton = v.findViewById(
                R.id.remote_device_motion_sensor_fragment_limit_cloud_recording_storage_help_imagebutton);
        helpButton.setOnClickListener(new MotionSensorClickListener(this, 9));

        // The observer is not registered here; that happens in onViewCreated once this view has
        // been returned.
        return v;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause() {
        // Undoes the observe call made in onViewCreated or onResume, so the observer is registered
        // only while the fragment is resumed.
        viewModel.worker.removeObserver(deviceObserver);
        // Stopped together with the observer removal, so no debounced edit is delivered while
        // paused; onResume restarts both.
        limitLocalStorageWatcher.stop();
        limitCloudWatcher.stop();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // After onPause the observer is gone and the watchers are stopped: both start again.
        if (!viewModel.worker.containsListener(deviceObserver)) {
            viewModel.worker.observe(deviceObserver,
                    repository);
            limitLocalStorageWatcher.start();
            limitCloudWatcher.start();
        }

        ActionBarHost activity;
        // The cast assumes an ActionBarHost host, as in onCreate.
        activity = (ActionBarHost) requireActivity();

        // only the top-level fragment sets the activity title
        if (activity.getSupportFragmentManager() == getParentFragmentManager()) {
            activity.setTitle(getString(R.string.device_motion_sensor_fragment_title));
        }
    }

    /**
     * Nothing is written to outState, so after recreation the settings and status start empty
     * again from onCreate.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Registers the observer once the view exists, so any callback that touches views finds them.
     * A later onResume sees the observer already registered and skips its own registration.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel.worker.observe(deviceObserver,
                repository);
        // At this point status is the empty object from onCreate, and deviceEnabled is normally
        // still false, so this call usually returns without changing anything.
        updateStatusViews(status);
    }

    /**
     * Renders the enable row from paused, pauseReason and pauseDuration, and the nearby row from
     * pauseWhenNearby and nearbyError. A null in either group leaves that row as it was. Nothing
     * runs while deviceEnabled is false or the view is gone.
     */
    public final void updateStatusViews(MotionSensorStatus status) {
        if (!deviceEnabled) {
            return;
        }

        View v;
        v = getView();

        if (v != null) {
            // A null paused skips the enable row completely, so its subtitles keep whatever
            // visibility they had.
            if (status.paused != null) {
                TextView subTextView;
                TextView extraSubTextView;

                subTextView = v.findViewById(
                        R.id.remote_device_motion_sensor_fragment_enable_sub_textview);
                extraSubTextView = v.findViewById(
                        R.id.remote_device_motion_sensor_fragment_enable_extra_sub_textview);

                // When paused, the plain subtitle is swapped for the extra one, which carries a
                // reason and possibly a resume time.
                if (status.paused) {
                    String extraString;

                    extraString = null;

                    subTextView.setVisibility(View.GONE);
                    extraSubTextView.setVisibility(View.VISIBLE);

                    // Added to System.currentTimeMillis below, so it is treated as milliseconds
                    // until the sensor resumes; a negative value means no resume time is shown.
                    long disabledDuration = status.pauseDuration;


                    // Three reason codes have their own text; any other code, including 0, falls
                    // back to the literal "n/a".
                    switch (status.pauseReason) {
                        case 500:
                            extraString = getString(R.string.device_motion_sensor_fragment_enable_extra_subtitle_camera_settings_changed);
                            break;
                        case 59:
                            extraString = getString(R.string.device_motion_sensor_fragment_enable_extra_subtitle_device_not_locked);
                            break;
                        case 56:
                            extraString = getString(R.string.device_motion_sensor_fragment_enable_extra_subtitle_paused_nearby_remote);
                            break;
                        default:
                            extraString = "n/a";
                            break;
                    }

                    // Zero counts as a known duration and shows the current time. For example, a
                    // duration of 90_000 at a current time of 12:00:00 gives a resume time of
                    // 12:01:30.
                    if (disabledDuration >= 0L) {
                        long enableTimestamp = System.currentTimeMillis() + disabledDuration;
                        // Formats hours, minutes and seconds with a 24-hour clock in the device's
                        // default time zone; Locale.US keeps the digits ASCII. The date is
                        // dropped, so a pause that crosses midnight shows only the time of day.
                        SimpleDateFormat enableDateString = new SimpleDateFormat("HH:mm:ss",
                                Locale.US);
                        Date enableDate = new Date(enableTimestamp);
                        extraSubTextView.setText(getString(R.string.device_motion_sensor_fragment_enable_extra_subtitle_with_duration,
                                extraString, enableDateString.format(enableDate)));
                    } else {
                        extraSubTextView.setText(getString(R.string.device_motion_sensor_fragment_enable_extra_subtitle,
                                extraString));
                    }
                } else {
                    subTextView.setVisibility(View.VISIBLE);
                    extraSubTextView.setVisibility(View.GONE);
                }
            }
            // Both values must be present; if either is null the nearby row is left unchanged.
            if (status.pauseWhenNearby != null &&
                    status.nearbyError != null) {
                TextView subTextView;
                TextView extraSubTextView;
                String extraString = null;

                subTextView = v.findViewById(
                        R.id.remote_device_motion_sensor_fragment_pause_when_nearby_sub_textview);
                extraSubTextView = v.findViewById(
                        R.id.remote_device_motion_sensor_fragment_pause_when_nearby_extra_sub_textview);

                // With pauseWhenNearby false no error code is looked at, so extraString stays null
                // and the plain subtitle is shown below.
                if (status.pauseWhenNearby) {
                    // Codes 1 to 5 map to specific errors; any other code leaves extraString null,
                    // which also means no error is shown.
                    switch (status.nearbyError) {
                        case 5:
                            extraString = getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle_error_permission_nearby_missing);
                            break;
                        case 4:
                            extraString = getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle_error_location_permission_missing);
                            break;
                        case 3:
                            extraString = getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle_error_not_supported);
                            break;
                        case 2:
                            extraString = getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle_error_bluetooth_off);
                            break;
                        case 1:
                            extraString = getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle_error_location_off);
                            break;
                    }
                }

                // Only a recognised error shows the extra subtitle; every other case restores the
                // plain one, so a cleared error hides text left from an earlier call.
                if (extraString != null) {
                    extraSubTextView.setText(getString(R.string.device_motion_sensor_fragment_pause_when_monitor_nearby_extra_subtitle,
                            extraString));
                    subTextView.setVisibility(View.GONE);
                    extraSubTextView.setVisibility(View.VISIBLE);
                } else {
                    subTextView.setVisibility(View.VISIBLE);
                    extraSubTextView.setVisibility(View.GONE);
                }
            }
        }
    }
}
