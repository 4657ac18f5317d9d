/*
 * Feeds recorder events for one remote device into a settings fragment, with kind choosing the
 * fragment: kind 0 drives a MotionSensorRemoteFragment and every other kind drives a
 * RemoteDevicePermaRecorderFragment. Each handled event is dropped unless the fragment is attached
 * and its systemId equals the event's device id. An enabled event that switches the feature on
 * raises autoStartPending and motionPending; the next matching settings event then re-enables the
 * controls and clears autoStartPending, and the next matching status (kind 0) or pool (other
 * kinds) event shows the subtexts and clears motionPending. Full settings events copy every
 * non-null value into the widgets, while partial ones only merge into the fragment's stored
 * settings. Frames are released by both kinds, and the other events are ignored.
 */
package app.core;

import android.util.Pair;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.ArrayList;

import org.webrtc.VideoFrame;

public final class RecorderStateListener implements RecorderEventListener {
    /**
     * Raised by an enabled event with enabled true; the next settings event that passes the attach
     * and device check re-enables the controls and then clears it.
     */
    public boolean autoStartPending;
    /**
     * Raised together with autoStartPending; kind 0 clears it on the next matching motion status
     * event, other kinds on the next matching pool event, each time after making the subtexts
     * visible.
     */
    public boolean motionPending;
    /**
     * Cast in every handling branch to the fragment type its kind expects, so a kind 0 listener
     * built with any other owner type throws ClassCastException on its first handled event.
     */
    public final BaseFragment owner;
    /**
     * Only 0 is tested; any other value, for example 1 or 7, takes the perma recorder branches.
     */
    public final int kind;

    /**
     * Both flags start false, so no settings or status event re-enables controls or shows subtexts
     * until an enabled event with enabled true has arrived.
     */
    public RecorderStateListener(int kind, BaseFragment owner) {
        this.kind = kind;
        this.owner = owner;
        this.autoStartPending = false;
        this.motionPending = false;
    }

    /**
     * Both branches return at once, so lists are ignored by either kind.
     */
    @Override // app.core.RecorderEventListener
    public final void onList(ArrayList list) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * For kind 0, merges incoming motion-sensor settings into the fragment and, for a full update,
     * mirrors them into the widgets. For example, a partial event carrying only quality 3 changes
     * the stored settings but leaves the quality spinner where it was, while a full event with
     * quality 3 also moves the spinner to the item whose value is 3.
     */
    @Override // app.core.RecorderEventListener
    public final void onMotionSensorSettings(long deviceId, boolean partial, MotionSensorSettings settings) {
        switch (this.kind) {
            case 0:
                MotionSensorRemoteFragment motionSensorRemoteFragment = (MotionSensorRemoteFragment) this.owner;
                // On a mismatch nothing changes, including autoStartPending, so a later event for
                // the right device can still consume a pending enable.
                if (!motionSensorRemoteFragment.isAttached() || motionSensorRemoteFragment.systemId != deviceId) {
                    return;
                }
                settings.toString();
                // True only for the first matching settings event after an enable, because the
                // flag is cleared at the end of this branch.
                if (this.autoStartPending) {
                    MotionSensorRemoteFragment.setControlsEnabled(motionSensorRemoteFragment, true);
                }
                // Merging comes before the widget pass and runs for partial and full events alike,
                // so stored settings reflect every matching event even when no view exists.
                motionSensorRemoteFragment.settings.mergeFrom(settings);
                // Partial events skip the whole widget pass and never touch filling.
                if (!partial) {
                    // filling is true only while the widgets below are filled, and it is reset
                    // to false afterwards. It is set even when getView() is null.
                    motionSensorRemoteFragment.filling = true;
                    if (motionSensorRemoteFragment.getView() != null) {
                        SwitchCompat autostartSwitch = (SwitchCompat) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_autostart_switch);
                        // Each settings field is cast to the type its widget needs; a field
                        // holding another type throws ClassCastException here, while null just
                        // leaves that widget as it is.
                        Boolean autostart = (Boolean) settings.autostart;
                        if (autostart != null) {
                            autostartSwitch.setChecked(autostart.booleanValue());
                        }
                        SwitchCompat pauseWhenNearbySwitch = (SwitchCompat) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_pause_when_nearby_switch);
                        Boolean pauseWhenNearby = (Boolean) settings.pauseWhenNearby;
                        if (pauseWhenNearby != null) {
                            pauseWhenNearbySwitch.setChecked(pauseWhenNearby.booleanValue());
                        }
                        EditText localStorageEditText = (EditText) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_recording_settings_limit_local_storage_edittext);
                        Long localStorageLimit = (Long) settings.localStorageLimit;
                        if (localStorageLimit != null) {
                            // Converts bytes to megabytes by integer division by 1048576, so
                            // 5242880 shows as "5" and 1572864 shows as "1", dropping the
                            // remainder.
                            long megabytes = localStorageLimit.longValue() / 1048576;
                            // ignoreChanges is raised only around this setText and lowered right
                            // after, so the watcher sees it set just for the programmatic text
                            // change.
                            motionSensorRemoteFragment.limitLocalStorageWatcher.ignoreChanges = true;
                            localStorageEditText.setText(Long.toString(megabytes));
                            motionSensorRemoteFragment.limitLocalStorageWatcher.ignoreChanges = false;
                        }
                        SwitchCompat sirenSwitch = (SwitchCompat) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_siren_switch);
                        Boolean siren = (Boolean) settings.siren;
                        if (siren != null) {
                            sirenSwitch.setChecked(siren.booleanValue());
                        }
                        SwitchCompat drawMotionSwitch = (SwitchCompat) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_draw_motion_switch);
                        Boolean drawMotion = (Boolean) settings.drawMotion;
                        if (drawMotion != null) {
                            drawMotionSwitch.setChecked(drawMotion.booleanValue());
                        }
                        Spinner qualitySpinner = (Spinner) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_recording_settings_quality_spinner);
                        // The adapter is fetched even when quality is null, so a spinner missing
                        // from the layout fails on getAdapter before the null check.
                        Adapter qualityAdapter = qualitySpinner.getAdapter();
                        Integer quality = (Integer) settings.quality;
                        if (quality != null) {
                            // Linear search for the first adapter item whose value equals quality;
                            // null items are skipped, and if nothing matches the spinner keeps its
                            // current selection.
                            int i = 0;
                            while (true) {
                                if (i >= qualityAdapter.getCount()) {
                                    break;
                                }
                                MotionQualityItem motionQualityItem = (MotionQualityItem) qualityAdapter.getItem(i);
                                if (motionQualityItem != null && motionQualityItem.value == quality.intValue()) {
                                    qualitySpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        Spinner recordingFpsSpinner = (Spinner) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_recording_settings_fps_spinner);
                        Adapter recordingFpsAdapter = recordingFpsSpinner.getAdapter();
                        Pair recordingFps = (Pair) settings.recordingFps;
                        if (recordingFps != null) {
                            // An fps item matches only when both pair components are equal under
                            // Objects.equals, so a received pair (15, 30) selects an item holding
                            // (15, 30) but not (30, 15), and a null component matches only null.
                            int i = 0;
                            while (true) {
                                if (i >= recordingFpsAdapter.getCount()) {
                                    break;
                                }
                                FpsItem fpsItem = (FpsItem) recordingFpsAdapter.getItem(i);
                                if (fpsItem != null && Objects.equals(((Pair) fpsItem.value).first, recordingFps.first) && Objects.equals(((Pair) fpsItem.value).second, recordingFps.second)) {
                                    recordingFpsSpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        Spinner afterMotionSpinner = (Spinner) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_recording_settings_after_motion_spinner);
                        Adapter afterMotionAdapter = afterMotionSpinner.getAdapter();
                        Long afterMotion = (Long) settings.afterMotion;
                        if (afterMotion != null) {
                            // The after-motion duration is compared as a long against each
                            // DurationItem value, so an exact match is needed; nearby values
                            // select nothing.
                            int i = 0;
                            while (true) {
                                if (i >= afterMotionAdapter.getCount()) {
                                    break;
                                }
                                DurationItem durationItem = (DurationItem) afterMotionAdapter.getItem(i);
                                if (durationItem != null && durationItem.value == afterMotion.longValue()) {
                                    afterMotionSpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        Spinner beforeMotionSpinner = (Spinner) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_recording_settings_before_motion_spinner);
                        Adapter beforeMotionAdapter = beforeMotionSpinner.getAdapter();
                        Long beforeMotion = (Long) settings.beforeMotion;
                        if (beforeMotion != null) {
                            // Same search as for after-motion, but against the before-motion
                            // spinner's own adapter, so the two spinners may list different
                            // durations.
                            int i = 0;
                            while (true) {
                                if (i >= beforeMotionAdapter.getCount()) {
                                    break;
                                }
                                DurationItem durationItem = (DurationItem) beforeMotionAdapter.getItem(i);
                                if (durationItem != null && durationItem.value == beforeMotion.longValue()) {
                                    beforeMotionSpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        Spinner analysisFpsSpinner = (Spinner) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_analysis_settings_fps_spinner);
                        Adapter analysisFpsAdapter = analysisFpsSpinner.getAdapter();
                        Pair analysisFps = (Pair) settings.analysisFps;
                        if (analysisFps != null) {
                            // Analysis fps is matched by both pair components, the same rule as
                            // recording fps, but on its own spinner and adapter.
                            int i = 0;
                            while (true) {
                                if (i >= analysisFpsAdapter.getCount()) {
                                    break;
                                }
                                FpsItem fpsItem = (FpsItem) analysisFpsAdapter.getItem(i);
                                if (fpsItem != null && Objects.equals(((Pair) fpsItem.value).first, analysisFps.first) && Objects.equals(((Pair) fpsItem.value).second, analysisFps.second)) {
                                    analysisFpsSpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        Spinner frameCountSpinner = (Spinner) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_analysis_frame_changed_needed_count_spinner);
                        Adapter frameCountAdapter = frameCountSpinner.getAdapter();
                        Integer changedFrameCount = (Integer) settings.changedFrameCount;
                        if (changedFrameCount != null) {
                            // The changed-frame count is matched as an int against each
                            // FrameCountOption value; a count absent from the list leaves the
                            // selection unchanged.
                            int i = 0;
                            while (true) {
                                if (i >= frameCountAdapter.getCount()) {
                                    break;
                                }
                                FrameCountOption frameCountOption = (FrameCountOption) frameCountAdapter.getItem(i);
                                if (frameCountOption != null && frameCountOption.value == changedFrameCount.intValue()) {
                                    frameCountSpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        Spinner timeIntervalSpinner = (Spinner) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_analysis_frame_changed_needed_time_interval_spinner);
                        Adapter timeIntervalAdapter = timeIntervalSpinner.getAdapter();
                        Long changedTimeInterval = (Long) settings.changedTimeInterval;
                        if (changedTimeInterval != null) {
                            // The changed time interval is matched as a long against each
                            // IntervalOption value.
                            int i = 0;
                            while (true) {
                                if (i >= timeIntervalAdapter.getCount()) {
                                    break;
                                }
                                IntervalOption intervalOption = (IntervalOption) timeIntervalAdapter.getItem(i);
                                if (intervalOption != null && intervalOption.value == changedTimeInterval.longValue()) {
                                    timeIntervalSpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        Spinner areaChangeSpinner = (Spinner) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_analysis_settings_portion_area_change_spinner);
                        Adapter areaChangeAdapter = areaChangeSpinner.getAdapter();
                        Long areaChangePortion = (Long) settings.areaChangePortion;
                        if (areaChangePortion != null) {
                            // The area change portion is a Long compared for exact equality with
                            // each AreaOption value.
                            int i = 0;
                            while (true) {
                                if (i >= areaChangeAdapter.getCount()) {
                                    break;
                                }
                                AreaOption areaOption = (AreaOption) areaChangeAdapter.getItem(i);
                                if (areaOption != null && areaOption.value == areaChangePortion.longValue()) {
                                    areaChangeSpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        EditText cloudStorageEditText = (EditText) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_limit_cloud_recording_storage_edittext);
                        Long cloudStorageLimit = (Long) settings.cloudStorageLimit;
                        if (cloudStorageLimit != null) {
                            // Same byte-to-megabyte division as the local limit, guarded by
                            // limitCloudWatcher instead of limitLocalStorageWatcher.
                            long megabytes = cloudStorageLimit.longValue() / 1048576;
                            motionSensorRemoteFragment.limitCloudWatcher.ignoreChanges = true;
                            cloudStorageEditText.setText(Long.toString(megabytes));
                            motionSensorRemoteFragment.limitCloudWatcher.ignoreChanges = false;
                        }
                    }
                    // Cleared after the widget pass, so filling is false again once this
                    // method returns.
                    motionSensorRemoteFragment.filling = false;
                }
                // Cleared for every matching event, partial or full and with or without a view, so
                // re-enabling controls happens at most once per enable.
                this.autoStartPending = false;
                return;
            default:
                return;
        }
    }

    /**
     * Both branches return at once, so size events are ignored by either kind.
     */
    @Override // app.core.RecorderEventListener
    public final void onSize(long deviceId, int first, int second) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Scale values are ignored by both kinds.
     */
    @Override // app.core.RecorderEventListener
    public final void onScale(float value) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Resets are ignored by both kinds.
     */
    @Override // app.core.RecorderEventListener
    public final void onReset() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Log records are ignored by both kinds.
     */
    @Override // app.core.RecorderEventListener
    public final void onLogRecord(long deviceId, LogRecord logRecord) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Camera settings are ignored by both kinds.
     */
    @Override // app.core.RecorderEventListener
    public final void onCameraSettings(long deviceId, CameraSettings cameraSettings) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * For kinds other than 0, stores the incoming pool on the perma recorder fragment and redraws
     * its subtext; kind 0 ignores pools.
     */
    @Override // app.core.RecorderEventListener
    public final void onPool(long deviceId, Pool pool) {
        switch (this.kind) {
            case 0:
                return;
            default:
                RemoteDevicePermaRecorderFragment remoteDevicePermaRecorderFragment = (RemoteDevicePermaRecorderFragment) this.owner;
                if (remoteDevicePermaRecorderFragment.isAttached() && remoteDevicePermaRecorderFragment.systemId == deviceId) {
                    // After an enable, the first matching pool makes the subtext visible before it
                    // is redrawn.
                    if (this.motionPending) {
                        RemoteDevicePermaRecorderFragment.updateSubTextVisibility(remoteDevicePermaRecorderFragment, true);
                    }
                    // Throws NullPointerException if pool is null, before any view is updated.
                    pool.getClass();
                    // The pool is stored in the fragment's lock field before updateSubText runs,
                    // so the redraw reads this pool rather than the previous one.
                    remoteDevicePermaRecorderFragment.lock = pool;
                    remoteDevicePermaRecorderFragment.updateSubText();
                    // Cleared only when a matching pool arrived, so mismatched events leave the
                    // pending subtext display for later.
                    this.motionPending = false;
                }
                return;
        }
    }

    /**
     * Remote device descriptions are ignored by both kinds.
     */
    @Override // app.core.RecorderEventListener
    public final void onRemoteDevice(long deviceId, RemoteDevice remoteDevice) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Camera capabilities are ignored by both kinds.
     */
    @Override // app.core.RecorderEventListener
    public final void onCameraCapabilities(long deviceId, CameraCapabilities cameraCapabilities) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Int values are ignored by both kinds.
     */
    @Override // app.core.RecorderEventListener
    public final void onIntValue(long deviceId, int value) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Every branch calls release on the frame and keeps no reference to it; release drops a
     * reference on the reference-counted WebRTC frame, so the frame's buffer can be freed.
     */
    @Override // app.core.RecorderEventListener
    public final void onFrame(VideoFrame videoFrame, long deviceId) {
        switch (this.kind) {
            case 0:
                videoFrame.release();
                return;
            default:
                videoFrame.release();
                return;
        }
    }

    /**
     * For kind 0, records a motion sensor status on the fragment and refreshes its status views;
     * other kinds ignore status events.
     */
    @Override // app.core.RecorderEventListener
    public final void onMotionSensorStatus(long deviceId, MotionSensorStatus motionSensorStatus) {
        switch (this.kind) {
            case 0:
                MotionSensorRemoteFragment motionSensorRemoteFragment = (MotionSensorRemoteFragment) this.owner;
                if (motionSensorRemoteFragment.isAttached() && motionSensorRemoteFragment.systemId == deviceId) {
                    motionSensorStatus.toString();
                    // After an enable, the first matching status makes the subtexts visible before
                    // the views are refreshed.
                    if (this.motionPending) {
                        MotionSensorRemoteFragment.setSubtextsVisible(motionSensorRemoteFragment, true);
                    }
                    // The stored status is updated first, then the views are drawn from the
                    // incoming status object itself.
                    motionSensorRemoteFragment.status.update(motionSensorStatus);
                    motionSensorRemoteFragment.updateStatusViews(motionSensorStatus);
                    // Cleared only on a matching status, so a status for another device leaves the
                    // pending display in place.
                    this.motionPending = false;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // app.core.RecorderEventListener
    public final void onLevel(float value) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * For kind 0, tracks whether the remote motion sensor is on and redraws its enable button.
     * Switching on sets both pending flags and leaves the controls alone until settings arrive;
     * switching off disables the controls and hides the subtexts at once.
     */
    @Override // app.core.RecorderEventListener
    public final void onMotionSensorEnabled(long deviceId, boolean enabled) {
        // Red by default; replaced by green only when deviceEnabled is true at the moment the
        // button is drawn.
        int i = R.drawable.circle_24_red;
        switch (this.kind) {
            case 0:
                MotionSensorRemoteFragment motionSensorRemoteFragment = (MotionSensorRemoteFragment) this.owner;
                if (motionSensorRemoteFragment.isAttached() && motionSensorRemoteFragment.systemId == deviceId) {
                    // Enabling does not enable the controls here; the next matching settings event
                    // does that by reading autoStartPending.
                    if (enabled) {
                        motionSensorRemoteFragment.deviceEnabled = true;
                        this.autoStartPending = true;
                        this.motionPending = true;
                        if (motionSensorRemoteFragment.getView() != null) {
                            ImageButton imageButton = (ImageButton) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_enable_button);
                            // deviceEnabled was set to true just above, so this path always draws
                            // the green drawable.
                            boolean deviceEnabled = motionSensorRemoteFragment.deviceEnabled;
                            if (deviceEnabled) {
                                i = R.drawable.circle_24_green;
                            }
                            imageButton.setImageResource(i);
                            return;
                        }
                        // With no view, the flags and deviceEnabled are still set, so later
                        // settings and status events behave the same.
                        return;
                    }
                    // On this path deviceEnabled is false, so any button drawn below gets the red
                    // drawable.
                    motionSensorRemoteFragment.deviceEnabled = false;
                    if (motionSensorRemoteFragment.getView() != null) {
                        ImageButton imageButton = (ImageButton) motionSensorRemoteFragment.getView().findViewById(R.id.remote_device_motion_sensor_fragment_enable_button);
                        boolean deviceEnabled = motionSensorRemoteFragment.deviceEnabled;
                        if (deviceEnabled) {
                            i = R.drawable.circle_24_green;
                        }
                        imageButton.setImageResource(i);
                    }
                    // Controls are disabled and subtexts hidden even when there is no view,
                    // because these calls sit outside the view check.
                    MotionSensorRemoteFragment.setControlsEnabled(motionSensorRemoteFragment, false);
                    MotionSensorRemoteFragment.setSubtextsVisible(motionSensorRemoteFragment, false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * For kinds other than 0, merges perma recorder settings into the fragment and, for a full
     * update, mirrors them into the widgets. TaggedHolder2 slots map to widgets as payload
     * autostart, primary local storage limit, tertiary quality, extra fps pair, extraTwo duration
     * and secondary cloud storage limit; each is cast to the type its widget needs.
     */
    @Override // app.core.RecorderEventListener
    public final void onPermaRecorderSettings(long deviceId, boolean partial, TaggedHolder2 taggedHolder2) {
        switch (this.kind) {
            case 0:
                return;
            default:
                RemoteDevicePermaRecorderFragment remoteDevicePermaRecorderFragment = (RemoteDevicePermaRecorderFragment) this.owner;
                if (!remoteDevicePermaRecorderFragment.isAttached() || remoteDevicePermaRecorderFragment.systemId != deviceId) {
                    return;
                }
                // As in the motion sensor path, only the first matching settings event after an
                // enable re-enables the controls.
                if (this.autoStartPending) {
                    RemoteDevicePermaRecorderFragment.setControlsEnabled(remoteDevicePermaRecorderFragment, true);
                }
                // Merging precedes the widget pass and runs for partial updates too.
                remoteDevicePermaRecorderFragment.settings.mergeFrom(taggedHolder2);
                if (!partial) {
                    // filling stays true only for the widget pass below and is reset after it,
                    // with or without a view.
                    remoteDevicePermaRecorderFragment.filling = true;
                    if (remoteDevicePermaRecorderFragment.getView() != null) {
                        SwitchCompat autostartSwitch = (SwitchCompat) remoteDevicePermaRecorderFragment.getView().findViewById(R.id.remote_device_perma_recorder_fragment_autostart_switch);
                        Boolean autostart = (Boolean) taggedHolder2.payload;
                        if (autostart != null) {
                            autostartSwitch.setChecked(autostart.booleanValue());
                        }
                        EditText localStorageEditText = (EditText) remoteDevicePermaRecorderFragment.getView().findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_limit_local_storage_edittext);
                        Long localStorageLimit = (Long) taggedHolder2.primary;
                        if (localStorageLimit != null) {
                            // Integer division by 1048576 turns bytes into whole megabytes, so
                            // 10485760 shows as "10" and 1048575 shows as "0".
                            long megabytes = localStorageLimit.longValue() / 1048576;
                            // The local storage watcher flag is raised only around this setText
                            // and lowered straight after.
                            remoteDevicePermaRecorderFragment.localStorageWatcher.ignoreChanges = true;
                            localStorageEditText.setText(Long.toString(megabytes));
                            remoteDevicePermaRecorderFragment.localStorageWatcher.ignoreChanges = false;
                        }
                        Spinner qualitySpinner = (Spinner) remoteDevicePermaRecorderFragment.getView().findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_quality_spinner);
                        Adapter qualityAdapter = qualitySpinner.getAdapter();
                        Integer quality = (Integer) taggedHolder2.tertiary;
                        if (quality != null) {
                            // Picks the first PermaQualityItem whose value equals quality; null
                            // items are skipped and no match leaves the selection unchanged.
                            int i = 0;
                            while (true) {
                                if (i >= qualityAdapter.getCount()) {
                                    break;
                                }
                                PermaQualityItem permaQualityItem = (PermaQualityItem) qualityAdapter.getItem(i);
                                if (permaQualityItem != null && permaQualityItem.value == quality.intValue()) {
                                    qualitySpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        Spinner fpsSpinner = (Spinner) remoteDevicePermaRecorderFragment.getView().findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_fps_spinner);
                        Adapter fpsAdapter = fpsSpinner.getAdapter();
                        Pair fps = (Pair) taggedHolder2.extra;
                        if (fps != null) {
                            // An fps option matches only when both pair components are equal under
                            // Objects.equals.
                            int i = 0;
                            while (true) {
                                if (i >= fpsAdapter.getCount()) {
                                    break;
                                }
                                FpsOption fpsOption = (FpsOption) fpsAdapter.getItem(i);
                                if (fpsOption != null && Objects.equals(((Pair) fpsOption.value).first, fps.first) && Objects.equals(((Pair) fpsOption.value).second, fps.second)) {
                                    fpsSpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        Spinner durationSpinner = (Spinner) remoteDevicePermaRecorderFragment.getView().findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_duration_spinner);
                        Adapter durationAdapter = durationSpinner.getAdapter();
                        Long duration = (Long) taggedHolder2.extraTwo;
                        if (duration != null) {
                            // The duration is compared as a long for exact equality with each
                            // DurationOption value.
                            int i = 0;
                            while (true) {
                                if (i >= durationAdapter.getCount()) {
                                    break;
                                }
                                DurationOption durationOption = (DurationOption) durationAdapter.getItem(i);
                                if (durationOption != null && durationOption.value == duration.longValue()) {
                                    durationSpinner.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        EditText cloudStorageEditText = (EditText) remoteDevicePermaRecorderFragment.getView().findViewById(R.id.remote_device_perma_recorder_fragment_limit_cloud_recording_storage_edittext);
                        Long cloudStorageLimit = (Long) taggedHolder2.secondary;
                        if (cloudStorageLimit != null) {
                            // Same megabyte conversion as the local limit, guarded by
                            // cloudStorageWatcher.
                            long megabytes = cloudStorageLimit.longValue() / 1048576;
                            remoteDevicePermaRecorderFragment.cloudStorageWatcher.ignoreChanges = true;
                            cloudStorageEditText.setText(Long.toString(megabytes));
                            remoteDevicePermaRecorderFragment.cloudStorageWatcher.ignoreChanges = false;
                        }
                    }
                    remoteDevicePermaRecorderFragment.filling = false;
                }
                // Cleared for every matching settings event, so controls are re-enabled at most
                // once per enable.
                this.autoStartPending = false;
                return;
        }
    }

    /**
     * For kinds other than 0, tracks whether the remote perma recorder is on and redraws its
     * enable button; kind 0 ignores the event. Switching on sets both pending flags and defers
     * enabling the controls to the next settings event; switching off disables the controls and
     * hides the subtext at once.
     */
    @Override // app.core.RecorderEventListener
    public final void onPermaRecorderEnabled(long deviceId, boolean enabled) {
        // Red by default, replaced by green only when enabled is true at drawing time.
        int i = R.drawable.circle_24_red;
        switch (this.kind) {
            case 0:
                return;
            default:
                RemoteDevicePermaRecorderFragment remoteDevicePermaRecorderFragment = (RemoteDevicePermaRecorderFragment) this.owner;
                if (remoteDevicePermaRecorderFragment.isAttached() && remoteDevicePermaRecorderFragment.systemId == deviceId) {
                    if (enabled) {
                        // Both pending flags are raised even when there is no view to update.
                        remoteDevicePermaRecorderFragment.enabled = true;
                        this.autoStartPending = true;
                        this.motionPending = true;
                        if (remoteDevicePermaRecorderFragment.getView() != null) {
                            ImageButton imageButton = (ImageButton) remoteDevicePermaRecorderFragment.getView().findViewById(R.id.remote_device_perma_recorder_fragment_enable_button);
                            // enabled was just set to true, so this path always draws the green
                            // drawable.
                            boolean recorderEnabled = remoteDevicePermaRecorderFragment.enabled;
                            if (recorderEnabled) {
                                i = R.drawable.circle_24_green;
                            }
                            imageButton.setImageResource(i);
                            return;
                        }
                        return;
                    }
                    // On this path enabled is false, so any button drawn below gets the red
                    // drawable.
                    remoteDevicePermaRecorderFragment.enabled = false;
                    if (remoteDevicePermaRecorderFragment.getView() != null) {
                        ImageButton imageButton = (ImageButton) remoteDevicePermaRecorderFragment.getView().findViewById(R.id.remote_device_perma_recorder_fragment_enable_button);
                        boolean recorderEnabled = remoteDevicePermaRecorderFragment.enabled;
                        if (recorderEnabled) {
                            i = R.drawable.circle_24_green;
                        }
                        imageButton.setImageResource(i);
                    }
                    // Runs whether or not the view exists, so the controls and subtext are turned
                    // off even while the fragment has no view.
                    RemoteDevicePermaRecorderFragment.setControlsEnabled(remoteDevicePermaRecorderFragment, false);
                    RemoteDevicePermaRecorderFragment.updateSubTextVisibility(remoteDevicePermaRecorderFragment, false);
                    return;
                }
                return;
        }
    }

    /**
     * Counts are ignored by both kinds.
     */
    @Override // app.core.RecorderEventListener
    public final void onCount(long deviceId, int value) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Stop events are ignored by both kinds.
     */
    @Override // app.core.RecorderEventListener
    public final void onStop() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void handleLogRecord(long deviceId, LogRecord logRecord) {
    }

    private final void handleList(ArrayList list) {
    }

    private final void handleMotionSensorStatus(long deviceId, MotionSensorStatus motionSensorStatus) {
    }

    private final void handleCount(long deviceId, int value) {
    }

    private final void processCount(long deviceId, int value) {
    }

    private final void processStop() {
    }

    private final void handleScale(float value) {
    }

    private final void processLevel(float value) {
    }

    private final void processSize(long deviceId, int first, int second) {
    }

    private final void processList(ArrayList list) {
    }

    private final void processEnabled(long deviceId, boolean enabled) {
    }

    private final void processCameraSettings(long deviceId, CameraSettings cameraSettings) {
    }

    private final void processRemoteDevice(long deviceId, RemoteDevice remoteDevice) {
    }

    private final void handleEnabled(long deviceId, boolean enabled) {
    }

    private final void handleReset() {
    }

    private final void handleStop() {
    }

    private final void handleMotionSensorSettings(long deviceId, boolean partial, MotionSensorSettings settings) {
    }

    private final void handleSize(long deviceId, int first, int second) {
    }

    private final void handleLevel(float value) {
    }

    private final void handleCameraCapabilities(long deviceId, CameraCapabilities cameraCapabilities) {
    }

    private final void processReset() {
    }

    private final void processIntValue(long deviceId, int value) {
    }

    private final void handleCameraSettings(long deviceId, CameraSettings cameraSettings) {
    }

    private final void handleRemoteDevice(long deviceId, RemoteDevice remoteDevice) {
    }

    private final void processLogRecord(long deviceId, LogRecord logRecord) {
    }

    private final void handlePool(long deviceId, Pool pool) {
    }

    private final void processCameraCapabilities(long deviceId, CameraCapabilities cameraCapabilities) {
    }

    private final void handlePermaRecorderSettings(long deviceId, boolean partial, TaggedHolder2 taggedHolder2) {
    }

    private final void processScale(float value) {
    }

    private final void handleIntValue(long deviceId, int value) {
    }
}
