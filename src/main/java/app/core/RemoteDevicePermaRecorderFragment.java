/*
 * Shows and edits the permanent recorder settings of one remote device, identified by the systemId
 * argument. onCreate reads that id, gets the BackgroundWorker view model and an executor, and
 * creates an empty settings holder. onCreateView reads that holder's fields into the controls:
 * autostart, local and cloud storage limits in bytes, quality, a frame-rate pair and a duration.
 * Each control gets a listener built with a small code that separates it from its siblings of the
 * same class. The state observer is added in onViewCreated, added again in onStart if it is
 * missing, and removed in onStop, which also cancels both text watchers. sendSettings pushes
 * changed keys to the device on the repository's executor.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.concurrent.TimeUnit;



public class RemoteDevicePermaRecorderFragment extends BaseFragment {

    /**
     * Each spinner selects this position before searching for a saved value; when nothing matches,
     * the first item stays selected.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * onCreateView reads payload as the autostart Boolean, primary and secondary as the local and
     * cloud limits in bytes, tertiary as the quality value, extra as the frame-rate pair and
     * extraTwo as the duration in nanoseconds. A null field falls back to a default.
     */
    public TaggedHolder2 settings;
    public Pool lock;
    /**
     * Added to viewModel.worker with clock as its executor; onStop removes it and onStart adds it
     * back.
     */
    public RecorderStateListener observer;
    public BackgroundWorker viewModel;
    public TaskExecutor clock;
    /**
     * The device id from the fragment arguments; sendSettings looks up the device by it.
     */
    public long systemId;
    /**
     * Decides whether the editable controls start enabled and whether updateSubText changes
     * anything; onCreate sets it to false.
     */
    public boolean enabled;
    public boolean filling;
    /**
     * Both watchers are created in onCreateView and cancelled in onStop, so onStop expects
     * onCreateView to have run.
     */
    public DebouncedTextWatcher localStorageWatcher;
    public DebouncedTextWatcher cloudStorageWatcher;

    public RemoteDevicePermaRecorderFragment() {
        super();
    }

    /**
     * Switches the six editable controls together. It does nothing when getView() is null, i.e.
     * before the view exists or after it is gone.
     */
    public static void setControlsEnabled(final RemoteDevicePermaRecorderFragment fragment,
                                          final boolean enabledValue) {
        final View view = fragment.getView();
        if (view != null) {
            final SwitchCompat switchCompat =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_autostart_switch);
            switchCompat.setEnabled(enabledValue);
            final EditText editText =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_limit_local_storage_edittext);
            editText.setEnabled(enabledValue);
            final Spinner spinner =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_quality_spinner);
            spinner.setEnabled(enabledValue);
            final Spinner spinner2 =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_fps_spinner);
            spinner2.setEnabled(enabledValue);
            final Spinner spinner3 =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_duration_spinner);
            spinner3.setEnabled(enabledValue);
            final EditText editText2 = view.findViewById(R.id.remote_device_perma_recorder_fragment_limit_cloud_recording_storage_edittext);
            editText2.setEnabled(enabledValue);
        }
    }

    /**
     * Acts only when active is false: it shows the main sub text and hides the extra one. With
     * active true, both keep their current visibility, and without a view nothing happens.
     */
    public static void updateSubTextVisibility(final RemoteDevicePermaRecorderFragment fragment,
                                               final boolean active) {
        final View view = fragment.getView();
        if (view != null) {
            final TextView subText =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_enable_sub_textview);
            final TextView extraSubText =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_enable_extra_sub_textview);
            if (!active) {
                subText.setVisibility(View.VISIBLE);
                extraSubText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called only for its check: requireContext throws when the fragment is not attached.
        this.requireContext();
        final Bundle bundle = this.requireArguments();
        // Bundle.getLong returns 0 for an absent key, so a missing argument gives device id 0
        // rather than an error.
        this.systemId = bundle.getLong("systemId");
        final ActionBarHost actionBarHost = (ActionBarHost) this.requireActivity();
        this.viewModel = new ViewModelProviderFactory(actionBarHost).get(BackgroundWorker.class);
        this.clock = DialogUtils.getExecutor();
        final Looper looper = Looper.myLooper();
        // Fails here if onCreate runs on a thread without a Looper.
        Objects.requireNonNull(looper);
        new Handler(looper);
        // The holder starts with its fields null, so onCreateView shows defaults: autostart off,
        // limits 0 and the first item of each spinner.
        this.settings = new TaggedHolder2(7, false);
        this.lock = new Pool(13);
        this.enabled = false;
        this.observer = new RecorderStateListener(1, this);
        this.filling = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final Context context = this.requireContext();

        // Inflated with attachToRoot false; the caller attaches the returned view.
        final View view = inflater.inflate(R.layout.fragment_device_perma_recorder_remote, container, false);

        {
            final LinearLayout fullLinearLayout =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_full_linearlayout);
            final ImageView showImageView =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_show_imageview);
            // The code passed here is 10 and the cloud section's is 11, which separates the two
            // instances of the same listener class.
            final ImageView.OnClickListener listener = new SectionToggleListener(fullLinearLayout, showImageView, 10);
            showImageView.setOnClickListener(listener);
        }

        {
            final LinearLayout fullLinearLayout =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_cloud_full_linearlayout);
            final ImageView showImageView =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_cloud_show_imageview);
            final ImageView.OnClickListener listener = new SectionToggleListener(fullLinearLayout, showImageView, 11);
            showImageView.setOnClickListener(listener);
        }

        {
            final ImageButton enableButton =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_enable_button);
            // The icon reflects enabled only as of view creation; this method does not change it
            // later.
            if (this.enabled) {
                enableButton.setImageResource(R.drawable.circle_24_green);
            } else {
                enableButton.setImageResource(R.drawable.circle_24_red);
            }
            // The enable button uses code 5; the help buttons further down use codes 0 to 4.
            final View.OnClickListener listener = new RemoteClickListener(this, 5);
            enableButton.setOnClickListener(listener);
        }

        {
            final SwitchCompat autoStartSwitch =
                    (SwitchCompat) view.findViewById(R.id.remote_device_perma_recorder_fragment_autostart_switch);
            autoStartSwitch.setEnabled(this.enabled);
            // A missing autostart value shows the switch off.
            final Boolean autoStartValue = (Boolean) this.settings.payload;
            boolean autoStart;
            if (autoStartValue != null) {
                autoStart = autoStartValue.booleanValue();
            } else {
                autoStart = false;
            }
            autoStartSwitch.setChecked(autoStart);
            // The listener is attached after setChecked, so the initial state set above does not
            // reach it.
            final CompoundButton.OnCheckedChangeListener listener = new CheckedChangeListener2(1, this);
            autoStartSwitch.setOnCheckedChangeListener(listener);
        }

        {
            final EditText editText =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_limit_local_storage_edittext);
            editText.setEnabled(this.enabled);
            final Long localStorageValue = (Long) this.settings.primary;
            long value;
            if (localStorageValue != null) {
                value = localStorageValue.longValue();
            } else {
                value = 0L;
            }
            // The value is stored in bytes and shown in whole MiB, truncated. For example,
            // 524288000 shows 500 and 1572864 shows 1.
            final String str =
                    Long.toString(value / (1024L * 1024L));
            editText.setText(str);
            // The watcher is bound to the current thread's Looper, and its listener is assigned
            // before start.
            final Looper looper = Looper.myLooper();
            this.localStorageWatcher = new DebouncedTextWatcher(looper, editText);
            // Code 1 marks the local storage field; the cloud field below uses 0.
            final TextChangeListener listener = new TextChangeListener2(this, 1);
            this.localStorageWatcher.listener = listener;
            this.localStorageWatcher.start();
        }

        {
            final Spinner spinner =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_quality_spinner);
            // Each item pairs a value with a label, and the value is what gets compared with the
            // saved quality.
            final ArrayAdapter<PermaQualityItem> qualityItemArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
            {
                final PermaQualityItem highItem =
                        new PermaQualityItem(300, getString(R.string.device_perma_recorder_fragment_recording_settings_video_quality_high));
                qualityItemArrayAdapter.add(highItem);
                final PermaQualityItem mediumItem =
                        new PermaQualityItem(200, getString(R.string.device_perma_recorder_fragment_recording_settings_video_quality_medium));
                qualityItemArrayAdapter.add(mediumItem);
                final PermaQualityItem lowItem =
                        new PermaQualityItem(100, getString(R.string.device_perma_recorder_fragment_recording_settings_video_quality_low));
                qualityItemArrayAdapter.add(lowItem);
            }
            spinner.setAdapter(qualityItemArrayAdapter);
            qualityItemArrayAdapter.notifyDataSetChanged();
            spinner.setEnabled(this.enabled);
            // Index 0 (high, value 300) is selected first and stays selected unless the loop finds
            // an item whose value equals the saved quality.
            spinner.setSelection(DEFAULT_INDEX);
            final Integer savedQuality = (Integer) this.settings.tertiary;
            if (savedQuality != null) {
                final int count = qualityItemArrayAdapter.getCount();
                // Linear search; the first match is selected and ends the loop.
                for (int i = 0; i < count; i++) {
                    final int position = i;
                    final PermaQualityItem item =
                            qualityItemArrayAdapter.getItem(position);
                    if (item != null) {
                        final int quality = item.value;
                        final int expected = savedQuality.intValue();
                        final boolean sel = (quality == expected);
                        if (sel) {
                            spinner.setSelection(position);
                            break;
                        }
                    }
                }
            }
            // Codes 0, 1 and 2 tie the shared selection listener to quality, frame rate and
            // duration.
            final SpinnerSelectionListener spinnerSelectionListener = new SpinnerSelectionListener(this, 0);
            spinner.setOnItemSelectedListener(spinnerSelectionListener);
        }

        {
            final Spinner spinner =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_fps_spinner);
            final ArrayAdapter<FpsOption> fpsItemArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
            {
                // Each option wraps an integer pair, and the saved pair must equal one of them in
                // both parts to be selected.
                final FpsOption option1 = new FpsOption(Pair.create(1, 1));
                fpsItemArrayAdapter.add(option1);
                final FpsOption option2 = new FpsOption(Pair.create(5, 6));
                fpsItemArrayAdapter.add(option2);
                final FpsOption option3 = new FpsOption(Pair.create(4, 5));
                fpsItemArrayAdapter.add(option3);
                final FpsOption option4 = new FpsOption(Pair.create(3, 4));
                fpsItemArrayAdapter.add(option4);
                final FpsOption option5 = new FpsOption(Pair.create(1, 2));
                fpsItemArrayAdapter.add(option5);
                final FpsOption option6 = new FpsOption(Pair.create(1, 3));
                fpsItemArrayAdapter.add(option6);
                final FpsOption option7 = new FpsOption(Pair.create(1, 4));
                fpsItemArrayAdapter.add(option7);
                final FpsOption option8 = new FpsOption(Pair.create(1, 5));
                fpsItemArrayAdapter.add(option8);
            }
            spinner.setAdapter(fpsItemArrayAdapter);
            fpsItemArrayAdapter.notifyDataSetChanged();
            spinner.setEnabled(this.enabled);
            spinner.setSelection(DEFAULT_INDEX);
            final Pair<Integer, Integer> savedFps = (Pair<Integer, Integer>) this.settings.extra;
            if (savedFps != null) {
                final int count = fpsItemArrayAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    final int position = i;
                    final FpsOption item =
                            fpsItemArrayAdapter.getItem(position);
                    if (item != null) {
                        final Pair<Integer, Integer> fps = item.value;
                        final Integer num1 = fps.first;
                        final Integer val1 = savedFps.first;
                        // The pair holds boxed Integers, so Objects.equals compares values,
                        // whereas == would compare references outside the small cached range.
                        final boolean eq1 = Objects.equals(num1, val1);
                        if (eq1) {
                            final Integer num2 = fps.second;
                            final Integer val2 = savedFps.second;
                            final boolean eq2 = Objects.equals(num2, val2);
                            if (eq2) {
                                spinner.setSelection(position);
                                break;
                            }
                        }
                    }
                }
            }
            final SpinnerSelectionListener spinnerSelectionListener = new SpinnerSelectionListener(this, 1);
            spinner.setOnItemSelectedListener(spinnerSelectionListener);
        }

        {
            final Spinner spinner =
                    view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_duration_spinner);
            final ArrayAdapter<DurationOption> durationItemArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
            {
                // Durations are in nanoseconds; 5 minutes is 300,000,000,000, so the saved value
                // must use the same unit to match.
                final DurationOption option1 = new DurationOption(TimeUnit.NANOSECONDS.convert(5, TimeUnit.MINUTES));
                durationItemArrayAdapter.add(option1);
                final DurationOption option2 = new DurationOption(TimeUnit.NANOSECONDS.convert(10, TimeUnit.MINUTES));
                durationItemArrayAdapter.add(option2);
                final DurationOption option3 = new DurationOption(TimeUnit.NANOSECONDS.convert(20, TimeUnit.MINUTES));
                durationItemArrayAdapter.add(option3);
                final DurationOption option4 = new DurationOption(TimeUnit.NANOSECONDS.convert(30, TimeUnit.MINUTES));
                durationItemArrayAdapter.add(option4);
            }
            spinner.setAdapter(durationItemArrayAdapter);
            durationItemArrayAdapter.notifyDataSetChanged();
            spinner.setEnabled(this.enabled);
            spinner.setSelection(DEFAULT_INDEX);
            final Long savedDuration = (Long) this.settings.extraTwo;
            if (savedDuration != null) {
                // spinner.getCount() equals the adapter's count here because the adapter was just
                // set.
                final int count = spinner.getCount();
                for (int i = 0; i < count; i++) {
                    final int position = i;
                    final DurationOption option =
                            durationItemArrayAdapter.getItem(position);
                    if (option != null) {
                        final long duration = option.value;
                        final long expected = savedDuration.longValue();
                        final boolean sel = (duration == expected);
                        if (sel) {
                            spinner.setSelection(position);
                            break;
                        }
                    }
                }
            }
            final SpinnerSelectionListener spinnerSelectionListener = new SpinnerSelectionListener(this, 2);
            spinner.setOnItemSelectedListener(spinnerSelectionListener);
        }

        {
            final EditText editText = view.findViewById(R.id.remote_device_perma_recorder_fragment_limit_cloud_recording_storage_edittext);
            editText.setEnabled(this.enabled);
            // Uses the same bytes-to-MiB display as the local field, but reads settings.secondary.
            final Long cloudStorageValue = (Long) this.settings.secondary;
            long value;
            if (cloudStorageValue != null) {
                value = cloudStorageValue.longValue();
            } else {
                value = 0L;
            }
            final String str =
                    Long.toString(value / (1024L * 1024L));
            editText.setText(str);
            final Looper looper = Looper.myLooper();
            this.cloudStorageWatcher = new DebouncedTextWatcher(looper, editText);
            // Code 0 marks the cloud storage field.
            final TextChangeListener listener = new TextChangeListener2(this, 0);
            this.cloudStorageWatcher.listener = listener;
            this.cloudStorageWatcher.start();
        }

        {
            final ImageButton helpButton = view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_limit_local_storage_help_imagebutton);
            // The help buttons use codes 0 to 4, in the order local storage, quality, frame rate,
            // duration and cloud storage.
            final View.OnClickListener listener = new RemoteClickListener(this, 0);
            helpButton.setOnClickListener(listener);
        }

        {
            final ImageButton helpButton = view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_quality_help_imagebutton);
            final View.OnClickListener listener = new RemoteClickListener(this, 1);
            helpButton.setOnClickListener(listener);
        }

        {
            final ImageButton helpButton = view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_fps_help_imagebutton);
            final View.OnClickListener listener = new RemoteClickListener(this, 2);
            helpButton.setOnClickListener(listener);
        }

        {
            final ImageButton helpButton = view.findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_duration_help_imagebutton);
            final View.OnClickListener listener = new RemoteClickListener(this, 3);
            helpButton.setOnClickListener(listener);
        }

        {
            final ImageButton helpButton = view.findViewById(R.id.remote_device_perma_recorder_fragment_limit_cloud_recording_storage_help_imagebutton);
            final View.OnClickListener listener = new RemoteClickListener(this, 4);
            helpButton.setOnClickListener(listener);
        }

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers the observer again that onStop removed.
        if (!this.viewModel.worker.containsListener(this.observer)) {
            // On the first start, onViewCreated has already added the observer, so this add runs
            // only after an onStop removed it.
            this.viewModel.worker.addObserver(this.observer, this.clock);
        }
    }

    @Override
    public final void onStop() {
        // Removes the observer and cancels both watchers before the base class stops, undoing what
        // onViewCreated and onCreateView set up.
        this.viewModel.worker.removeObserver(this.observer);
        this.localStorageWatcher.cancel();
        this.cloudStorageWatcher.cancel();
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final ActionBarHost actionBarHost = (ActionBarHost) this.requireActivity();
        // The title is set only when this fragment sits directly in the host's root fragment
        // manager, not inside a nested one.
        final boolean sameBackStack = (actionBarHost.getRootManager() == this.getParentManager());
        if (sameBackStack) {
            final String title = getString(R.string.device_perma_recorder_fragment_title);
            actionBarHost.setTitle(title);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // This is the observer's first registration, which is why onStart checks before adding.
        this.viewModel.worker.addObserver(this.observer, this.clock);
        updateSubText();
    }

    /**
     * Does nothing while enabled is false. Otherwise it shows the main sub text and hides the
     * extra one, the same state updateSubTextVisibility sets for active false.
     */
    public final void updateSubText() {
        if (!this.enabled) {
            return;
        }
        final View downViewSource = this.getView();
        if (downViewSource != null) {
            final TextView subText =
                    downViewSource.findViewById(R.id.remote_device_perma_recorder_fragment_enable_sub_textview);
            final TextView extraSubText =
                    downViewSource.findViewById(R.id.remote_device_perma_recorder_fragment_enable_extra_sub_textview);
            subText.setVisibility(View.VISIBLE);
            extraSubText.setVisibility(View.GONE);
        }
    }

    /** Time the device has to answer a settings request. */
    public static final int SETTINGS_REQUEST_TIMEOUT_MS = 5000;

    /**
     * Sends changed permanent recorder settings ({@code settings} holds only the changed keys) to
     * the device over its session, on the repository's thread. Nothing is sent while the device
     * is not connected; the device answers with a "permarecorder-settings-changed" notification.
     */
    public final void sendSettings(org.json.JSONObject settings) {
        final RecordingRepository repository = this.viewModel.repository;
        final long deviceId = this.systemId;
        // The lookup and the send both run on the repository's executor, not on the caller's
        // thread. settings is captured by reference, so the caller should not change it after this
        // call.
        repository.executor.execute(() -> {
            RtcManager manager = repository.find(deviceId);
            // A missing manager, a disconnected one or a session without a socket drops the
            // request with no error and no retry.
            if (manager == null || !manager.isConnected() || manager.session.socket == null) {
                return;
            }
            // An empty callback is passed to request, so no response is handled here.
            CallbackType noAnswer = () -> { };
            manager.session.socket.request("permarecorder-settings-set", settings, null, noAnswer,
                    SETTINGS_REQUEST_TIMEOUT_MS);
        });
    }
}
