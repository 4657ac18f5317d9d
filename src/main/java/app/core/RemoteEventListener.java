/*
 * Routes recorder callbacks to one screen fragment. The mode given at construction decides which
 * fragment class host is cast to and which callbacks act; every other callback returns without
 * effect for that mode. Callbacks that carry a system id act only when it matches the id stored on
 * the fragment and the fragment is added, and then write fragment fields or update its views
 * directly. Callbacks also share state: onCameraCapabilities stores the capability list that
 * onDeviceInfo searches for the sensor orientation, and onVideoFrame combines that orientation
 * with the angle from onRotation to set the display rotation. The list branch reuses or inflates
 * one table row per visible device, and the two video branches crop and scale WebRTC frames to fit
 * or fill a container before passing them to a renderer.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import enstone.camg.app.R;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import org.webrtc.VideoFrame;

/**
 * Relays recorder events to one of several remote fragments. The mode picks the host:
 * 0 log, 1 device info, 2 device list, 3 video player, 4 device options,
 * 5 device screen, anything else the live video screen.
 */
public final class RemoteEventListener implements RecorderEventListener {

    /**
     * Fixed for the object's lifetime. Each callback switches on it, so it also fixes which
     * fragment class host must be. Any value outside 0 to 5, negative values included, selects the
     * live video branches.
     */
    public final int mode;

    /**
     * Cast to a concrete fragment class inside each mode branch. A host of the wrong class throws
     * ClassCastException on the first event that reaches that branch, not at construction.
     */
    public final BaseFragment host;

    /**
     * Stores both values without checks; nothing is read from host until a callback arrives.
     */
    public RemoteEventListener (final int mode, final BaseFragment host) {

        this.mode = mode;
        this.host = host;
    }

    /**
     * Mode 2 redraws the device table, and mode 5 watches the single device its fragment shows,
     * leaving the screen when that device is missing or offline. A null list hides both scroll
     * views in mode 2 and counts as a missing device in mode 5.
     */
    @Override
    public void onDeviceListChanged (final ArrayList devices) {

        final BaseFragment host = this.host;
        // Modes 0, 1 and every value outside 0 to 5 return at once, and 3 and 4 break out with the
        // same effect.
        switch (mode) {

            case 0:
            case 1:
                return;
            case 2: {
                final DeviceListFragment fragment = (DeviceListFragment) host;
                // Views are touched only while the fragment is attached, because requireView and
                // requireContext below throw on a detached fragment.
                if (!fragment.isAdded()) {
                    return;
                }
                final View view = fragment.requireView();
                final Context context = fragment.requireContext();
                final ScrollView deviceListScrollView = (ScrollView) view.findViewById(R.id.remote_devicelist_fragment_device_list_scrollview);
                final ScrollView noDeviceScrollView = (ScrollView) view.findViewById(R.id.remote_devicelist_fragment_no_device_scrollview);
                // While no list is known, neither the table nor the empty-state message is shown.
                if (devices == null) {
                    noDeviceScrollView.setVisibility(View.GONE);
                    deviceListScrollView.setVisibility(View.GONE);
                    return;
                }
                final ViewGroup table = (ViewGroup) view.findViewById(R.id.remote_devicelist_fragment_device_table);
                String tag = DeviceListFragment.CLASS_TAG;
                devices.size();
                int rowCount = 0;
                // Rows are reused by position among visible devices only. rowCount is the index of
                // the next row to fill, so hidden devices take no row. Example: devices [A, hidden
                // B, C] with one existing row reuse row 0 for A and inflate row 1 for C, leaving
                // rowCount at 2.
                for (int index = 0; index < devices.size(); index++) {
                    final RemoteDevice device = (RemoteDevice) devices.get(index);
                    if (!device.hidden) {
                        View row;
                        if (rowCount < table.getChildCount()) {
                            row = table.getChildAt(rowCount);
                            String rowTag = DeviceListFragment.CLASS_TAG;
                        } else {
                            // The inflater is created once and cached on the fragment for later
                            // rows (Fragment.getLayoutInflater does the caching).
                            LayoutInflater inflater = fragment.getLayoutInflater();
                            // With attachToRoot false, the row comes back unattached but with
                            // layout params generated from the table, so it has to be added
                            // explicitly on the next step.
                            row = inflater.inflate(R.layout.fragment_device_list_remote_single_device_row,
                                    table, false);
                            table.addView(row);
                            String rowTag = DeviceListFragment.CLASS_TAG;
                        }
                        rowCount++;
                        // Child views are found by tag strings stored in resources. Each tag must
                        // exist in the row layout, or the later calls on the view that was not
                        // found throw NullPointerException.
                        final ImageView captureImageView = (ImageView) row.findViewWithTag(fragment.getString(R.string.remote_devicelist_fragment_row_capture_imageview_tag));
                        final ProgressBar statusProgressBar = (ProgressBar) row.findViewWithTag(fragment.getString(R.string.remote_devicelist_fragment_row_status_progressbar_tag));
                        final TextView titleTextView = (TextView) row.findViewWithTag(fragment.getString(R.string.remote_devicelist_fragment_row_title_textview_tag));
                        final TextView subtitleTextView = (TextView) row.findViewWithTag(fragment.getString(R.string.remote_devicelist_fragment_row_subtitle_textview_tag));
                        final ImageView statusImageView = (ImageView) row.findViewWithTag(fragment.getString(R.string.remote_devicelist_fragment_row_status_imageview_tag));
                        final ImageButton moreButton = (ImageButton) row.findViewWithTag(fragment.getString(R.string.remote_devicelist_fragment_row_more_imagebutton_tag));

                        // A component state of 4 flags the device with a warning.
                        final ObjectPair statusPair = device.statusPair;
                        boolean hasWarning;
                        if (statusPair != null) {
                            // The status pair holds a nested pair of two component statuses, read
                            // through unchecked casts. Either status at state 4 sets the warning,
                            // and a null status counts as no warning, so a pair of (null, 4) still
                            // warns.
                            final ObjectPair inner = (ObjectPair) (Object) statusPair.first;
                            final ComponentStatus secondStatus = (ComponentStatus) (Object) inner.second;
                            if (secondStatus != null && secondStatus.state == 4) {
                                hasWarning = true;
                            } else {
                                hasWarning = false;
                            }
                            final ComponentStatus firstStatus = (ComponentStatus) (Object) inner.first;
                            if (firstStatus != null && firstStatus.state == 4) {
                                hasWarning = true;
                            }
                        } else {
                            hasWarning = false;
                        }
                        // Both the tint and the icon are set in each branch, because a reused row
                        // would otherwise keep the previous device's look.
                        if (hasWarning) {
                            moreButton.setColorFilter(ColorCompat.getColor(context, R.color.colorForbiddenRed));
                            moreButton.setImageResource(R.drawable.ic_baseline_warning_24_white);
                        } else {
                            moreButton.setColorFilter(ColorCompat.getColor(context, R.color.colorGreyDark));
                            moreButton.setImageResource(R.drawable.ic_baseline_more_horiz_24_white);
                        }
                        // A new listener replaces any earlier one on a reused row, carrying this
                        // device, the context and the warning flag computed above.
                        moreButton.setOnClickListener(new SheetClickListener(this, hasWarning, context, device));

                        // Exactly one of three looks applies: online shows a green check,
                        // connecting shows only the spinner, and anything else shows a red minus.
                        // Visibility of both views is set in every branch, for the same row-reuse
                        // reason as the button.
                        final boolean online = device.online;
                        if (online) {
                            statusImageView.setImageResource(R.drawable.ic_baseline_check_circle_24_white);
                            statusImageView.setColorFilter(ColorCompat.getColor(context, R.color.colorGreenOk));
                            statusImageView.setVisibility(View.VISIBLE);
                            statusProgressBar.setVisibility(View.GONE);
                        } else if (device.connecting) {
                            statusImageView.setVisibility(View.GONE);
                            statusProgressBar.setVisibility(View.VISIBLE);
                        } else {
                            statusImageView.setImageResource(R.drawable.ic_baseline_remove_circle_24_white);
                            statusImageView.setColorFilter(ColorCompat.getColor(context, R.color.colorForbiddenRed));
                            statusImageView.setVisibility(View.VISIBLE);
                            statusProgressBar.setVisibility(View.GONE);
                        }

                        Bitmap thumbnail = device.thumbnail;
                        // A device without a thumbnail gets a new 720x480 ARGB bitmap filled
                        // black. It is created again for each such row on every list update.
                        if (thumbnail == null) {
                            captureImageView.getWidth();
                            captureImageView.getHeight();
                            thumbnail = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
                            new Canvas(thumbnail).drawColor(Color.BLACK);
                        }
                        captureImageView.setImageBitmap(thumbnail);
                        titleTextView.setText(device.name);
                        // Disabled devices get a struck-through title. The flag is cleared
                        // explicitly for enabled ones, because a reused row keeps the paint flags
                        // of the device it showed before.
                        if (device.enabled) {
                            titleTextView.setPaintFlags(titleTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            titleTextView.setPaintFlags(titleTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                        if (online) {
                            subtitleTextView.setText(R.string.remote_devicelist_fragment_status_online);
                        } else {
                            // The offline age uses the largest unit that reaches 1. Each unit
                            // comes from the one before by integer division, with 30-day months
                            // and 12-month years. Example: 90000 s gives 1500 min, 25 h, 1 day and
                            // 0 months, so the days string with 1 is shown. Seconds never drop
                            // below 1, so a lastSeen equal to now or later shows 1 second.
                            final Instant now = Instant.now();
                            final long seconds = Math.max(1L, Duration.between(device.lastSeen, now).getSeconds());
                            String ago = fragment.getString(R.string.app_duration_seconds, seconds);
                            final long minutes = seconds / 60L;
                            if (minutes >= 1L) {
                                ago = fragment.getString(R.string.app_duration_mins, minutes);
                            }
                            final long hours = minutes / 60L;
                            if (hours >= 1L) {
                                ago = fragment.getString(R.string.app_duration_hours, hours);
                            }
                            final long days = hours / 24L;
                            if (days >= 1L) {
                                ago = fragment.getString(R.string.app_duration_days, days);
                            }
                            final long months = days / 30L;
                            if (months >= 1L) {
                                ago = fragment.getString(R.string.app_duration_months, months);
                            }
                            final long years = months / 12L;
                            if (years >= 1L) {
                                ago = fragment.getString(R.string.app_duration_years, years);
                            }
                            // The chosen unit text is substituted into the offline template as its
                            // single argument.
                            subtitleTextView.setText(fragment.getString(R.string.remote_devicelist_fragment_status_offline_ago, ago));
                        }
                        // The row click listener is rebuilt on each update with the device id and
                        // the device itself, so a reused row never opens the device it showed
                        // before.
                        row.setOnClickListener(new RemoteDeviceClickListener(this, device.id, device));
                    }
                }
                // Surplus rows left from a longer earlier list are removed from the end, leaving
                // exactly rowCount children in the table.
                while (table.getChildCount() != rowCount) {
                    table.removeViewAt(table.getChildCount() - 1);
                }
                // An empty list, or one holding only hidden devices, shows the empty-state view in
                // place of the table.
                if (rowCount == 0) {
                    deviceListScrollView.setVisibility(View.GONE);
                    noDeviceScrollView.setVisibility(View.VISIBLE);
                    return;
                }
                // At least one row is visible here, so the table is shown and the empty message
                // hidden.
                deviceListScrollView.setVisibility(View.VISIBLE);
                noDeviceScrollView.setVisibility(View.GONE);
                return;
            }
            case 3:
            case 4:
                break;
            case 5: {
                // In this mode the host is the device screen, whose systemId names the one device
                // it shows.
                final RemoteDeviceFragment fragment = (RemoteDeviceFragment) host;
                if (devices != null) {
                    // An online match returns at once, so the exit below runs only when no device
                    // with this id is in the list or every device with this id is offline.
                    for (RemoteDevice device : (ArrayList<RemoteDevice>) devices) {
                        if (device.id == fragment.systemId) {
                            final String title = fragment.displayName;
                            final String name = device.name;
                            // A rename updates the stored display name and, while the fragment is
                            // attached, the activity title. Device names are expected to be
                            // non-null here, because equals is called on them.
                            if (!name.equals(title)) {
                                fragment.displayName = name;
                                if (fragment.isAdded()) {
                                    fragment.requireActivity().setTitle(fragment.displayName);
                                }
                            }
                            if (device.online) {
                                return;
                            }
                        }
                    }
                }
                // The device is gone or offline.
                if (fragment.isAdded()) {
                    // The exit is posted as a fragment result with an empty bundle under
                    // RemoteDeviceFragment.exitAction, for whatever listener the parent fragment
                    // manager holds for that key. Nothing is posted while the fragment is
                    // detached.
                    fragment.getParentFragmentManager().setFragmentResult(RemoteDeviceFragment.exitAction, new Bundle());
                }
                break;
            }
            default:
                return;
        }
    }

    /**
     * Ignored in every mode.
     */
    @Override
    public void onMotionSensorSettings (final long systemId, final boolean success,
                                        final MotionSensorSettings settings) {

    }

    /**
     * Only mode 3 acts, moving the time label and seek bar of the player that shows this system.
     * While the user is seeking, both are left alone so that the update does not fight the drag.
     */
    @Override
    public void onPlaybackPosition (final long systemId, final int position, final int duration) {

        switch (mode) {

            case 0:
            case 1:
            case 2:
                break;
            case 3: {
                final VideoPlayerFragment fragment = (VideoPlayerFragment) host;
                // The id check keeps position events from another system away from this player.
                if (fragment.systemId == systemId && fragment.isAdded()) {
                    final TextView positionTextView = fragment.positionText;
                    // A null label means the player's views are not bound, so the whole update is
                    // skipped, including the stored duration.
                    if (positionTextView != null && !fragment.isSeeking) {
                        long current = position;
                        long total = duration;
                        // Kept for the seek bar, which turns its position back into milliseconds.
                        fragment.durationMs = Math.max(0L, total);
                        // A negative position or duration blanks both to 0. That shows 0:00 and,
                        // because total is then 0, puts the bar at its maximum.
                        if (position < 0 || total < 0L) {
                            current = 0L;
                            total = 0L;
                        }
                        // Position arrives in milliseconds and is shown as minutes and two-digit
                        // seconds, with minutes unbounded: 125000 ms gives 125 s, shown as 2:05.
                        final int seconds = (int) (current / 1000L);
                        positionTextView.setText(String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60));
                        final int max = fragment.seekBar.getMax();
                        // Progress scales the position into the bar's range in long arithmetic, so
                        // current times max cannot overflow an int: 30000 of 120000 ms with a max
                        // of 1000 gives 250.
                        final long progress = total > 0L ? current * max / total : max;
                        fragment.seekBar.setProgress((int) progress);
                        String tag = VideoPlayerFragment.TAG;
                    }
                }
                break;
            }
            default:
                return;
        }
    }

    /**
     * Only the live video mode acts, tinting the speaker icon by the level.
     */
    @Override
    public void onSpeakerLevel (final float level) {

        switch (mode) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default: {
                final RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) host;
                // With volume muted the icon keeps its last tint. A detached fragment is skipped
                // before any view lookup.
                if (fragment.volumeMuted || !fragment.isAdded()) {
                    break;
                }
                final View view = fragment.getView();
                if (view != null) {
                    final ImageView volumeImageView = (ImageView) view.findViewById(R.id.remote_device_video_live_fragment_volume_imageview);
                    // The level is scaled by 32 and capped at 255, then subtracted from 255 and
                    // written into the red and blue channels. Silence therefore leaves the icon
                    // white and louder sound turns it green. Example: level 0.01 gives 81 and a
                    // shade of 174. Any level from 1/32, about 0.031, upward gives full green.
                    final int shade = 255 - Math.min(255, (int) (level * 32.0F * 255.0F));
                    volumeImageView.setColorFilter(Color.argb(255, shade, 255, shade));
                }
                break;
            }
        }
    }

    /**
     * No mode changes any state here.
     */
    @Override
    public void onServiceConnected () {

        switch (mode) {

            case 0:
            case 1:
                break;
            case 2: {
                String tag = DeviceListFragment.CLASS_TAG;
                break;
            }
            default:
                return;
        }
    }

    /**
     * Only mode 0 acts. A record for the fragment's system, at a level its filters contain and not
     * already listed, is inserted in time order and reported to the adapter.
     */
    @Override
    public void onLogRecord (final long systemId, final LogRecord record) {

        switch (mode) {

            case 0: {
                final DeviceEventsFragment fragment = (DeviceEventsFragment) host;
                // The duplicate test uses LogRecord equality, so a record delivered twice is
                // listed once only when equals treats both copies as equal.
                if (fragment.isAdded() && fragment.systemId == systemId && fragment.filters.contains(record.level)
                        && !fragment.pendingEvents.contains(record)) {
                    // Keep the list ordered by time; records newer than all others go last.
                    int insertAt = fragment.pendingEvents.size();
                    // Linear search for the first record strictly newer than the new one. Equal
                    // times go after the existing records, keeping arrival order among ties.
                    // Example: times [10, 20, 20, 30] and a new 20 insert at index 3.
                    for (int index = 0; index < fragment.pendingEvents.size(); index++) {
                        if (((LogRecord) fragment.pendingEvents.get(index)).timeMillis > record.timeMillis) {
                            insertAt = index;
                            break;
                        }
                    }
                    fragment.pendingEvents.add(insertAt, record);
                    // The adapter is told about exactly one insert at the same position, so it
                    // stays in step with fragment.pendingEvents.
                    fragment.adapter.observers.notifyItemRangeInserted(insertAt, 1);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Only the live video mode acts. The settings are merged into the selected device first, and
     * then the resolution and flash icons are redrawn from the merged state, not from the incoming
     * settings alone.
     */
    @Override
    public void onCameraSettings (final long systemId, final CameraSettings settings) {

        switch (mode) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default: {
                final RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) host;
                if (systemId == fragment.systemId && fragment.isAdded()) {
                    // The merge happens before the view check, so the settings are kept even while
                    // the fragment has no view.
                    fragment.selectedDevice.update(settings);
                    final View view = fragment.getView();
                    if (view != null) {
                        final Size resolution = fragment.selectedDevice.resolution;
                        // A null resolution leaves the resolution icon as it was, and a null flash
                        // value below does the same for the flash icon.
                        if (resolution != null) {
                            final ImageView resolutionImageView = (ImageView) view.findViewById(R.id.remote_device_video_live_fragment_resolution_imageview);
                            final Context context = fragment.requireContext();
                            final float density = context.getResources().getDisplayMetrics().density;
                            // The resolution badge is rendered as a square bitmap of 48 dp per
                            // side, converted to pixels, with the display density passed along to
                            // the renderer.
                            resolutionImageView.setImageBitmap(ResolutionIconRenderer.render(
                                    new Size(UiUtils.dpToPx(context, 48), UiUtils.dpToPx(context, 48)), resolution, density));
                        }
                        final Integer flashMode = fragment.selectedDevice.flash;
                        if (flashMode != null) {
                            final int flash = flashMode;
                            // Flash value 0 selects the off icon, 1 the on icon, and any other
                            // value the auto icon.
                            final int icon = flash != 0
                                    ? flash != 1 ? R.drawable.ic_baseline_flash_auto_24_white
                                    : R.drawable.ic_baseline_flash_on_24_white
                                    : R.drawable.ic_baseline_flash_off_24_white;
                            ((ImageView) view.findViewById(R.id.remote_device_video_live_fragment_toggle_flash_imageview))
                                    .setImageResource(icon);
                        }
                        Integer focusMode = fragment.selectedDevice.nightVision;
                    }
                }
                break;
            }
        }
    }

    /**
     * Ignored in every mode.
     */
    @Override
    public void onPool (final long systemId, final Pool pool) {

    }

    /**
     * Mode 1 fills the info screen, mode 4 stores the device's options, and the live video mode
     * stores the name and looks up the sensor orientation. Each acts only for a matching id on an
     * attached fragment.
     */
    @Override
    public void onDeviceInfo (final long systemId, final RemoteDevice device) {

        final BaseFragment host = this.host;
        // Index for the child scan of the network table, starting at the first row.
        int index = 0;
        switch (mode) {

            case 0:
                return;
            case 1: {
                final RemoteDeviceInfoFragment fragment = (RemoteDeviceInfoFragment) host;
                if (fragment.isAdded() && fragment.systemId == systemId) {
                    final DeviceInfo info = device.deviceInfo;
                    final Context context = fragment.getContext();
                    final View view = fragment.getView();
                    // Both are checked because an added fragment can still lack a view or a
                    // context at this point.
                    if (view != null && context != null) {
                        final TextView osTextView = (TextView) view.findViewById(R.id.remote_device_info_fragment_os_textview);
                        // Only an OS name of exactly "android" writes the label; any other name
                        // leaves the earlier text in place.
                        if (info.osName.equals("android")) {
                            osTextView.setText("Android " + info.osVersion);
                        }
                        ((TextView) view.findViewById(R.id.remote_device_info_fragment_manufacturer_textview))
                                .setText(info.manufacturer);
                        ((TextView) view.findViewById(R.id.remote_device_info_fragment_model_textview)).setText(info.model);
                        ((TextView) view.findViewById(R.id.remote_device_info_fragment_appversion_textview))
                                .setText(info.appVersion);

                        final float batteryLevel = info.batteryLevel;
                        final double batteryValue = batteryLevel;
                        // Whole values print without decimals and other values with one: 80.0
                        // shows as 80 % and 80.25 as 80.3 %. The default locale sets the decimal
                        // separator.
                        final String batteryText = Math.floor(batteryValue) == batteryValue
                                ? String.format(Locale.getDefault(), "%.0f %%", Float.valueOf(batteryLevel))
                                : String.format(Locale.getDefault(), "%.1f %%", Float.valueOf(batteryLevel));
                        ((TextView) view.findViewById(R.id.remote_device_info_fragment_battery_pct_textview))
                                .setText(batteryText);

                        // The charge text is the status string plus an optional plug suffix:
                        // status 2 with plug 2 gives the charging string followed by " (usb)". An
                        // unlisted status shows the unknown string, and a plug value other than 1,
                        // 2, 4 or 8 adds no suffix.
                        final StringBuilder chargeStatus = new StringBuilder();
                        switch (info.batteryStatus) {
                            case 2:
                                chargeStatus.append(context.getString(R.string.app_battery_charging));
                                break;
                            case 3:
                                chargeStatus.append(context.getString(R.string.app_battery_discharging));
                                break;
                            case 4:
                                chargeStatus.append(context.getString(R.string.app_battery_not_charging));
                                break;
                            case 5:
                                chargeStatus.append(context.getString(R.string.app_battery_full));
                                break;
                            default:
                                chargeStatus.append(context.getString(R.string.app_battery_unknown));
                                break;
                        }
                        switch (info.plugType) {
                            case 1:
                                chargeStatus.append(" (ac)");
                                break;
                            case 2:
                                chargeStatus.append(" (usb)");
                                break;
                            case 4:
                                chargeStatus.append(" (wireless)");
                                break;
                            case 8:
                                chargeStatus.append(" (dock)");
                                break;
                            default:
                                break;
                        }
                        ((TextView) view.findViewById(R.id.remote_device_info_fragment_charge_status_textview))
                                .setText(chargeStatus.toString());

                        final float temperature = info.temperature;
                        final double temperatureValue = temperature;
                        // Same rule as the battery level, in degrees Celsius: 36.0 shows as 36 °C
                        // and 36.5 as 36.5 °C.
                        final String temperatureText = Math.floor(temperatureValue) == temperatureValue
                                ? String.format(Locale.getDefault(), "%.0f \u00b0C", Float.valueOf(temperature))
                                : String.format(Locale.getDefault(), "%.1f \u00b0C", Float.valueOf(temperature));
                        ((TextView) view.findViewById(R.id.remote_device_info_fragment_temperature_textview))
                                .setText(temperatureText);

                        // Storage is formatted by UiUtils.formatSize, given units from B up to GB.
                        final String storageText = UiUtils.formatSize(info.availableStorage, new String[]{"B", "kB", "MB", "GB"});
                        ((TextView) view.findViewById(R.id.remote_device_info_fragment_available_storage_textview))
                                .setText(storageText);

                        // Drop the network rows of the previous update.
                        final LinkedList networkRows = new LinkedList<>();
                        final TableLayout table = (TableLayout) view.findViewById(R.id.remote_device_info_fragment_tbl_tablelayout);
                        // Rows are collected first and removed afterwards, because removing them
                        // while walking the children by index would shift later rows down and skip
                        // some. Only rows tagged networkUi go, so the fixed rows of the layout
                        // stay.
                        for (; index < table.getChildCount(); index++) {
                            final View child = table.getChildAt(index);
                            final Object tag = child.getTag();
                            if (tag instanceof String && ((String) tag).equals("networkUi")) {
                                networkRows.add(child);
                            }
                        }
                        final Iterator iterator = networkRows.iterator();
                        while (iterator.hasNext()) {
                            table.removeView((View) iterator.next());
                        }

                        final LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
                        // Each network adds three rows tagged networkUi: a title naming its
                        // transports, its addresses one per line, and whether it is active. The
                        // tag lets the next update find and drop them.
                        for (NetworkInfo2 network : (ArrayList<NetworkInfo2>) info.networks) {
                            final StringBuilder transports = new StringBuilder();
                            // Transport codes 1 to 5 map to names joined by commas, so [1, 3]
                            // gives "Wifi, Cellular".
                            for (Integer transport : network.transports) {
                                if (transports.length() > 0) {
                                    transports.append(", ");
                                }
                                switch (transport) {
                                    case 1:
                                        transports.append("Wifi");
                                        break;
                                    case 2:
                                        transports.append("Bluetooth");
                                        break;
                                    case 3:
                                        transports.append("Cellular");
                                        break;
                                    case 4:
                                        transports.append("Ethernet");
                                        break;
                                    case 5:
                                        transports.append("Usb");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            final StringBuilder addresses = new StringBuilder();
                            // Addresses are joined by newlines into one cell; an empty list leaves
                            // the cell blank.
                            for (String address : network.addresses) {
                                if (addresses.length() > 0) {
                                    addresses.append("\n");
                                }
                                addresses.append(address);
                            }
                            // Inflated without a parent, so layout attributes on the row's root
                            // are ignored and addView gives the row the table's default params.
                            final View titleRow = inflater.inflate(R.layout.fragment_device_info_remote_table_title, null);
                            ((TextView) titleRow.findViewWithTag(fragment.getString(R.string.remote_device_info_fragment_table_title_textview_tag)))
                                    .setText(transports.toString());
                            titleRow.setTag("networkUi");
                            table.addView(titleRow);
                            final View addressRow = inflater.inflate(R.layout.fragment_device_info_remote_table_row, null);
                            ((TextView) addressRow.findViewWithTag(fragment.getString(R.string.remote_device_info_fragment_table_row_prefix_textview_tag)))
                                    .setText(R.string.remote_device_info_fragment_networks_ip);
                            ((TextView) addressRow.findViewWithTag(fragment.getString(R.string.remote_device_info_fragment_table_row_content_textview_tag)))
                                    .setText(addresses.toString());
                            addressRow.setTag("networkUi");
                            table.addView(addressRow);
                            final View activeRow = inflater.inflate(R.layout.fragment_device_info_remote_table_row, null);
                            ((TextView) activeRow.findViewWithTag(fragment.getString(R.string.remote_device_info_fragment_table_row_prefix_textview_tag)))
                                    .setText(R.string.remote_device_info_fragment_networks_active);
                            ((TextView) activeRow.findViewWithTag(fragment.getString(R.string.remote_device_info_fragment_table_row_content_textview_tag)))
                                    .setText(network.active ? R.string.app_yes : R.string.app_no);
                            activeRow.setTag("networkUi");
                            table.addView(activeRow);
                        }
                        return;
                    }
                }
                return;
            }
            case 2:
            case 3:
                return;
            // Mode 4 compares with the fragment's deviceId field and only stores the options; no
            // view is updated here.
            case 4: {
                final RemoteDeviceOptionsFragment fragment = (RemoteDeviceOptionsFragment) host;
                if (systemId == fragment.deviceId && fragment.isAdded()) {
                    fragment.options = device.options;
                }
                return;
            }
            case 5:
                break;
            default: {
                String tag = RemoteDeviceVideoFragment.TAG;
                final RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) host;
                if (systemId == fragment.systemId && fragment.isAdded()) {
                    // The name is stored before the camera search, so it is kept even when no
                    // camera matches.
                    fragment.displayName = device.name;
                    // Look up the sensor orientation of the camera in use.
                    final String cameraId = fragment.selectedDevice.cameraId;
                    final Iterator iterator = fragment.deviceList.cameras.iterator();
                    CameraFormat camera;
                    // Returns without changing sensorRotation when no camera id equals the
                    // selected one. deviceList must already hold the capabilities stored by
                    // onCameraCapabilities.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        camera = (CameraFormat) iterator.next();
                    } while (!camera.id.equals(cameraId));
                    // onVideoFrame adds the orientation found here into the display rotation.
                    fragment.sensorRotation = camera.orientation;
                }
                break;
            }
        }
    }

    /**
     * Only the live video mode acts. It replaces the fragment's capability list, which
     * onDeviceInfo later searches for the selected camera's sensor orientation.
     */
    @Override
    public void onCameraCapabilities (final long systemId, final CameraCapabilities caps) {

        switch (mode) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default: {
                final RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) host;
                if (systemId == fragment.systemId && fragment.isAdded()) {
                    fragment.deviceList = caps;
                }
                break;
            }
        }
    }

    /**
     * Only the live video mode acts. The status code is stored first, and then the fragment
     * rebuilds its status text.
     */
    @Override
    public void onStatus (final long systemId, final int status) {

        switch (mode) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default: {
                final RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) host;
                if (systemId == fragment.systemId && fragment.isAdded()) {
                    fragment.cameraStatus = status;
                    fragment.updateStatusText();
                }
                break;
            }
        }
    }

    /**
     * Each branch ends by releasing the incoming frame. Mode 3 crops and scales the frame for the
     * player's renderer. The live video mode counts frames, shows rate and resolution, and passes
     * the frame to the streaming and mixer consumers with their own rotation values. It then crops
     * and scales the frame for the surface renderer.
     */
    @Override
    public void onVideoFrame (final VideoFrame frame, final long systemId) {

        // Receives the cropped and scaled buffer from whichever aspect mode runs, and stays null
        // for an aspect mode other than 0 or 1.
        VideoFrame.Buffer buffer = null;
        final BaseFragment host = this.host;
        // Set in fit mode when the height ratio is the smaller one, which makes height the
        // limiting side.
        boolean heightLimited = false;
        switch (mode) {

            case 0:
                // Modes that show no video still hold the frame and release it straight away.
                frame.release();
                return;
            case 1:
                frame.release();
                return;
            case 2:
                frame.release();
                return;
            case 3: {
                final VideoPlayerFragment fragment = (VideoPlayerFragment) host;
                // Frames that arrive before the renderer and both views exist, or after they are
                // gone, are only released.
                if (fragment.systemId == systemId && fragment.isAdded() && fragment.renderer != null
                        && fragment.surfaceView != null && fragment.frameLayout != null) {
                    // retain adds a reference that the release right after rendering gives back.
                    // The release at the end of the branch then drops the caller's reference.
                    frame.retain();
                    final VideoFrame.Buffer source = frame.getBuffer();
                    // The user's rotation is used both to decide whether the container's sides
                    // swap below and as the rotation of the rendered frame.
                    final int rotation = fragment.userRotation;
                    final int scaleMode = fragment.aspectRatio;
                    if (scaleMode == 1) {
                        // Crop the frame to fill the container.
                        final ViewGroup.LayoutParams layoutParams = fragment.surfaceView.getLayoutParams();
                        // For 90 or 270 degrees the container's width and height are swapped, so
                        // the target is measured in the frame's unrotated orientation.
                        final int quarter = rotation % 180;
                        final View container = fragment.frameLayout;
                        final int targetWidth = quarter == 0 ? container.getWidth() : container.getHeight();
                        final int targetHeight = quarter == 0 ? fragment.frameLayout.getHeight() : fragment.frameLayout.getWidth();
                        final float sourceAspect = (float) source.getWidth() / source.getHeight();
                        final float targetAspect = (float) targetWidth / targetHeight;
                        int cropWidth = source.getWidth();
                        int cropHeight = source.getHeight();
                        // Crops the source to the target aspect around its centre, then scales the
                        // crop to the target size. Example: a 1280x720 source (aspect 1.78) into a
                        // 1000x1000 target (aspect 1.0) keeps height 720, crops the width to 720
                        // and starts at x = 280.
                        if (targetAspect > sourceAspect) {
                            cropHeight = (int) (sourceAspect / targetAspect * cropHeight);
                        } else {
                            cropWidth = (int) (targetAspect / sourceAspect * cropWidth);
                        }
                        buffer = source.cropAndScale((source.getWidth() - cropWidth) / 2,
                                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight, targetWidth, targetHeight);
                        // Fill mode needs the view to cover its parent. Params are written only
                        // when they differ, so setLayoutParams does not request a layout on every
                        // frame.
                        if (ViewGroup.LayoutParams.MATCH_PARENT != layoutParams.height
                                || ViewGroup.LayoutParams.MATCH_PARENT != layoutParams.width) {
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            fragment.surfaceView.setLayoutParams(layoutParams);
                        }
                    } else if (scaleMode == 0) {
                        // Fit the frame inside the container and size the view to it.
                        final ViewGroup.LayoutParams layoutParams = fragment.surfaceView.getLayoutParams();
                        final int quarter = rotation % 180;
                        final View container = fragment.frameLayout;
                        int width;
                        if (quarter == 0) {
                            width = container.getWidth();
                        } else {
                            width = container.getHeight();
                        }
                        final View sameContainer = fragment.frameLayout;
                        int height;
                        if (quarter == 0) {
                            height = sameContainer.getHeight();
                        } else {
                            height = sameContainer.getWidth();
                        }
                        final float scaleX = (float) width / source.getWidth();
                        final float scaleY = (float) height / source.getHeight();
                        // The smaller of the two scale ratios wins. Example: a 1280x720 source in
                        // a 1000x1000 container gives scaleX 0.78 and scaleY 1.39, so width limits
                        // and the output is 1000x562.
                        if (scaleY < scaleX) {
                            heightLimited = true;
                        }
                        // When height limits, the output takes the full height and a scaled width;
                        // otherwise it takes the full width and a scaled height.
                        int outWidth = heightLimited ? (int) (scaleY * source.getWidth()) : width;
                        final int outHeight = !heightLimited ? (int) (scaleX * source.getHeight()) : height;
                        final float sourceAspect = (float) source.getWidth() / source.getHeight();
                        final float targetAspect = (float) outWidth / outHeight;
                        int cropWidth = source.getWidth();
                        int cropHeight = source.getHeight();
                        // Here the output already has nearly the source aspect, so the crop only
                        // removes rounding: at 1000x562 the 720 rows shrink to 719.
                        if (targetAspect > sourceAspect) {
                            cropHeight = (int) (sourceAspect / targetAspect * cropHeight);
                        } else {
                            cropWidth = (int) (targetAspect / sourceAspect * cropWidth);
                        }
                        buffer = source.cropAndScale((source.getWidth() - cropWidth) / 2,
                                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight, outWidth, outHeight);
                        // The view is sized in screen orientation, so for 90 or 270 degrees the
                        // output's width and height swap back.
                        int layoutHeight;
                        if (quarter == 0) {
                            layoutHeight = outHeight;
                        } else {
                            layoutHeight = outWidth;
                        }
                        if (quarter != 0) {
                            outWidth = outHeight;
                        }
                        // Only changed params are written, which avoids a layout request for each
                        // frame.
                        if (layoutHeight != layoutParams.height || outWidth != layoutParams.width) {
                            layoutParams.height = layoutHeight;
                            layoutParams.width = outWidth;
                            fragment.surfaceView.setLayoutParams(layoutParams);
                        }
                    }
                    // With an aspect mode other than 0 or 1, buffer is still null here and this
                    // check throws NullPointerException before anything is rendered.
                    Objects.requireNonNull(buffer);
                    final long timestampNs = frame.getTimestampNs();
                    // The scaled frame carries the user rotation for the renderer to apply.
                    // Releasing the frame afterwards frees the cropped buffer.
                    final VideoFrame scaledFrame = new VideoFrame(buffer, rotation, timestampNs);
                    fragment.renderer.onFrame(scaledFrame);
                    scaledFrame.release();
                    frame.release();
                }
                frame.release();
                return;
            }
            case 4:
                frame.release();
                return;
            case 5:
                frame.release();
                return;
            default: {
                // The host for every mode outside 0 to 5 must be the live video fragment.
                final RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) host;
                if (systemId == fragment.systemId && fragment.isAdded()) {
                    // Frame rate shown once per second.
                    if (fragment.startTime == 0L) {
                        fragment.startTime = SystemClock.elapsedRealtime();
                    }
                    // retryCount counts frames since startTime here. Example: 31 frames over 1033
                    // ms give 30.01 fps, after which both values are reset to start a new window.
                    fragment.retryCount++;
                    final long elapsed = SystemClock.elapsedRealtime() - fragment.startTime;
                    if (elapsed >= 1000L) {
                        final float fps = (float) fragment.retryCount / elapsed * 1000.0F;
                        fragment.retryCount = 0;
                        fragment.startTime = SystemClock.elapsedRealtime();
                        final View view = fragment.getView();
                        if (view != null) {
                            final TextView fpsTextView = (TextView) view.findViewById(R.id.remote_device_video_live_fragment_rfps_textview);
                            fpsTextView.setText(String.format(Locale.ENGLISH, "%.2f\nfps", fps));
                        }
                    }
                    // Frame resolution shown once per second.
                    if (fragment.lastTimestamp == 0L) {
                        fragment.lastTimestamp = SystemClock.elapsedRealtime();
                    }
                    // A separate one-second window, kept in lastTimestamp, limits how often the
                    // resolution label changes.
                    if (SystemClock.elapsedRealtime() - fragment.lastTimestamp >= 1000L) {
                        fragment.lastTimestamp = SystemClock.elapsedRealtime();
                        final View view = fragment.getView();
                        if (view != null) {
                            final TextView resolutionTextView = (TextView) view.findViewById(R.id.remote_device_video_live_fragment_rresolution_textview);
                            // The size shown is that of the incoming buffer, before any crop or
                            // scale.
                            final int width = frame.getBuffer().getWidth();
                            final int height = frame.getBuffer().getHeight();
                            Locale locale = Locale.ENGLISH;
                            resolutionTextView.setText(width + "\n" + height);
                        }
                    }
                    // The streaming consumer gets a frame that wraps the same buffer, with
                    // previewWidth as its rotation value.
                    if (fragment.streaming && fragment.connectionManager != null) {
                        final VideoFrame.Buffer source = frame.getBuffer();
                        final int rotation = fragment.previewWidth;
                        final long timestampNs = frame.getTimestampNs();
                        final VideoFrame recordFrame = new VideoFrame(source, rotation, timestampNs);
                        fragment.connectionManager.onFrame(recordFrame);
                    }
                    if (fragment.mixer != null) {
                        final VideoFrame.Buffer source = frame.getBuffer();
                        // The mixer likewise gets the same buffer, with previewHeight as its
                        // rotation value.
                        final int rotation = fragment.previewHeight;
                        final long timestampNs = frame.getTimestampNs();
                        final VideoFrame analyzeFrame = new VideoFrame(source, rotation, timestampNs);
                        fragment.mixer.analyze(analyzeFrame);
                    }
                    if (fragment.getActivity() != null && fragment.surfaceRenderer != null
                            && fragment.surfaceView != null && fragment.overlayLayout != null) {
                        // Display rotation adds the fragment's rotation, the angle stored by
                        // onRotation and the sensor orientation found in onDeviceInfo, modulo 360.
                        // Example: 90 + 180 + 270 = 540, which gives 180.
                        final int rotation = (fragment.rotation + fragment.pendingRetries + fragment.sensorRotation) % 360;
                        final VideoFrame.Buffer source = frame.getBuffer();
                        final long timestampNs = frame.getTimestampNs();
                        // The wrapper only carries the angle. Its buffer still holds the unrotated
                        // pixels that the crop below works on.
                        final VideoFrame rotatedFrame = new VideoFrame(source, rotation, timestampNs);
                        // The aspect mode is read fresh for each frame, so a change takes effect
                        // on the next one.
                        final int scaleMode = fragment.aspectRatio;
                        if (scaleMode == 1) {
                            // Crop the frame to fill the container.
                            final ViewGroup.LayoutParams layoutParams = fragment.surfaceView.getLayoutParams();
                            // Same fill arithmetic as mode 3, with overlayLayout as the container
                            // instead of frameLayout.
                            final int quarter = rotation % 180;
                            final View container = fragment.overlayLayout;
                            final int targetWidth = quarter == 0 ? container.getWidth() : container.getHeight();
                            final int targetHeight = quarter == 0 ? fragment.overlayLayout.getHeight() : fragment.overlayLayout.getWidth();
                            final float sourceAspect = (float) rotatedFrame.getBuffer().getWidth() / rotatedFrame.getBuffer().getHeight();
                            final float targetAspect = (float) targetWidth / targetHeight;
                            int cropWidth = rotatedFrame.getBuffer().getWidth();
                            int cropHeight = rotatedFrame.getBuffer().getHeight();
                            if (targetAspect > sourceAspect) {
                                cropHeight = (int) (sourceAspect / targetAspect * cropHeight);
                            } else {
                                cropWidth = (int) (targetAspect / sourceAspect * cropWidth);
                            }
                            final int cropX = (rotatedFrame.getBuffer().getWidth() - cropWidth) / 2;
                            final int cropY = (rotatedFrame.getBuffer().getHeight() - cropHeight) / 2;
                            buffer = rotatedFrame.getBuffer().cropAndScale(cropX, cropY, cropWidth, cropHeight, targetWidth, targetHeight);
                            if (ViewGroup.LayoutParams.MATCH_PARENT != layoutParams.height
                                    || ViewGroup.LayoutParams.MATCH_PARENT != layoutParams.width) {
                                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                fragment.surfaceView.setLayoutParams(layoutParams);
                            }
                        } else if (scaleMode == 0) {
                            // Fit the frame inside the container and size the view to it.
                            final ViewGroup.LayoutParams layoutParams = fragment.surfaceView.getLayoutParams();
                            // Same fit arithmetic as mode 3, measured against overlayLayout, with
                            // width and height overwritten in place by the scaled output size.
                            final int quarter = rotation % 180;
                            final View container = fragment.overlayLayout;
                            int width;
                            if (quarter == 0) {
                                width = container.getWidth();
                            } else {
                                width = container.getHeight();
                            }
                            final View sameContainer = fragment.overlayLayout;
                            int height;
                            if (quarter == 0) {
                                height = sameContainer.getHeight();
                            } else {
                                height = sameContainer.getWidth();
                            }
                            final float scaleX = (float) width / rotatedFrame.getBuffer().getWidth();
                            final float scaleY = (float) height / rotatedFrame.getBuffer().getHeight();
                            if (scaleY < scaleX) {
                                heightLimited = true;
                            }
                            if (heightLimited) {
                                width = (int) (scaleY * rotatedFrame.getBuffer().getWidth());
                            }
                            if (!heightLimited) {
                                height = (int) (scaleX * rotatedFrame.getBuffer().getHeight());
                            }
                            final float sourceAspect = (float) rotatedFrame.getBuffer().getWidth() / rotatedFrame.getBuffer().getHeight();
                            final float targetAspect = (float) width / height;
                            int cropWidth = rotatedFrame.getBuffer().getWidth();
                            int cropHeight = rotatedFrame.getBuffer().getHeight();
                            if (targetAspect > sourceAspect) {
                                cropHeight = (int) (sourceAspect / targetAspect * cropHeight);
                            } else {
                                cropWidth = (int) (targetAspect / sourceAspect * cropWidth);
                            }
                            final int cropX = (rotatedFrame.getBuffer().getWidth() - cropWidth) / 2;
                            final int cropY = (rotatedFrame.getBuffer().getHeight() - cropHeight) / 2;
                            buffer = rotatedFrame.getBuffer().cropAndScale(cropX, cropY, cropWidth, cropHeight, width, height);
                            int layoutHeight;
                            if (quarter == 0) {
                                layoutHeight = height;
                            } else {
                                layoutHeight = width;
                            }
                            if (quarter != 0) {
                                width = height;
                            }
                            if (layoutHeight != layoutParams.height || width != layoutParams.width) {
                                layoutParams.height = layoutHeight;
                                layoutParams.width = width;
                                fragment.surfaceView.setLayoutParams(layoutParams);
                            }
                        }
                        // Only the fill and fit modes produce a buffer; for any other aspect mode
                        // nothing is drawn for this frame.
                        if (buffer != null) {
                            final long scaledTimestampNs = frame.getTimestampNs();
                            final VideoFrame scaledFrame = new VideoFrame(buffer, rotation, scaledTimestampNs);
                            fragment.surfaceRenderer.onFrame(scaledFrame);
                            // Releasing buffer directly has the same effect as releasing
                            // scaledFrame, which only wraps it.
                            buffer.release();
                        }
                    }
                }
                // Runs for every frame in this mode, including frames for another system or a
                // detached fragment.
                frame.release();
                return;
            }
        }
    }

    /**
     * Ignored in every mode.
     */
    @Override
    public void onMotionSensorStatus (final long systemId, final MotionSensorStatus status) {

    }

    /**
     * Only the live video mode acts, tinting the microphone icon by the level unless the
     * microphone is muted, in which case the icon keeps its last tint.
     */
    @Override
    public void onMicrophoneLevel (final float level) {

        switch (mode) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default: {
                final RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) host;
                if (fragment.micMuted || !fragment.isAdded()) {
                    break;
                }
                final View view = fragment.getView();
                if (view != null) {
                    final ImageView micImageView = (ImageView) view.findViewById(R.id.remote_device_video_live_fragment_mic_imageview);
                    // Same mapping as the speaker meter but with a factor of 42, so full green
                    // comes at 1/42, about 0.024. Example: level 0.01 gives 107 and a shade of
                    // 148.
                    final int shade = 255 - Math.min(255, (int) (level * 42.0F * 255.0F));
                    micImageView.setColorFilter(Color.argb(255, shade, 255, shade));
                }
                break;
            }
        }
    }

    /**
     * Ignored in every mode.
     */
    @Override
    public void onConnectionChanged (final long systemId, final boolean connected) {

    }

    /**
     * Ignored in every mode.
     */
    @Override
    public void onRecordingResult (final long systemId, final boolean success, final TaggedHolder2 error) {

    }

    /**
     * Ignored in every mode.
     */
    @Override
    public void onStreamingChanged (final long systemId, final boolean connected) {

    }

    /**
     * Only the live video mode acts. It stores the angle in pendingRetries, which onVideoFrame
     * adds into the display rotation of the frames that follow.
     */
    @Override
    public void onRotation (final long systemId, final int angle) {

        switch (mode) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default: {
                final RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) host;
                if (systemId == fragment.systemId && fragment.isAdded()) {
                    fragment.pendingRetries = angle;
                }
                break;
            }
        }
    }

    /**
     * No mode changes any state here.
     */
    @Override
    public void onServiceDisconnected () {

        switch (mode) {

            case 0:
            case 1:
                break;
            case 2: {
                String tag = DeviceListFragment.CLASS_TAG;
                break;
            }
            default:
                return;
        }
    }

    // Unused no-op handlers.

    private void onCaps1 (final long systemId, final CameraCapabilities caps) { }

    private void onCaps2 (final long systemId, final CameraCapabilities caps) { }

    private void onCaps3 (final long systemId, final CameraCapabilities caps) { }

    private void onCaps4 (final long systemId, final CameraCapabilities caps) { }

    private void onCaps5 (final long systemId, final CameraCapabilities caps) { }

    private void onCaps6 (final long systemId, final CameraCapabilities caps) { }

    private void onSettings1 (final long systemId, final CameraSettings settings) { }

    private void onSettings2 (final long systemId, final CameraSettings settings) { }

    private void onSettings3 (final long systemId, final CameraSettings settings) { }

    private void onSettings4 (final long systemId, final CameraSettings settings) { }

    private void onSettings5 (final long systemId, final CameraSettings settings) { }

    private void onSettings6 (final long systemId, final CameraSettings settings) { }

    private void onInt1 (final long systemId, final int status) { }

    private void onInt2 (final long systemId, final int status) { }

    private void onInt3 (final long systemId, final int status) { }

    private void onInt4 (final long systemId, final int status) { }

    private void onInt5 (final long systemId, final int status) { }

    private void onInt6 (final long systemId, final int status) { }

    private void onInt7 (final long systemId, final int status) { }

    private void onInt8 (final long systemId, final int status) { }

    private void onInt9 (final long systemId, final int status) { }

    private void onInt10 (final long systemId, final int status) { }

    private void onInt11 (final long systemId, final int status) { }

    private void onInt12 (final long systemId, final int status) { }

    private void onEmpty1 () { }

    private void onEmpty2 () { }

    private void onEmpty3 () { }

    private void onEmpty4 () { }

    private void onEmpty5 () { }

    private void onEmpty6 () { }

    private void onEmpty7 () { }

    private void onEmpty8 () { }

    private void onEmpty9 () { }

    private void onEmpty10 () { }

    private void onEmpty11 () { }

    private void onEmpty12 () { }

    private void onLog1 (final long systemId, final LogRecord record) { }

    private void onLog2 (final long systemId, final LogRecord record) { }

    private void onLog3 (final long systemId, final LogRecord record) { }

    private void onLog4 (final long systemId, final LogRecord record) { }

    private void onLog5 (final long systemId, final LogRecord record) { }

    private void onLog6 (final long systemId, final LogRecord record) { }

    private void onList1 (final ArrayList devices) { }

    private void onList2 (final ArrayList devices) { }

    private void onList3 (final ArrayList devices) { }

    private void onList4 (final ArrayList devices) { }

    private void onList5 (final ArrayList devices) { }

    private void onMotionSettings1 (final long systemId, final boolean flag, final MotionSensorSettings settings) { }

    private void onMotionSettings2 (final long systemId, final boolean flag, final MotionSensorSettings settings) { }

    private void onMotionSettings3 (final long systemId, final boolean flag, final MotionSensorSettings settings) { }

    private void onMotionSettings4 (final long systemId, final boolean flag, final MotionSensorSettings settings) { }

    private void onMotionSettings5 (final long systemId, final boolean flag, final MotionSensorSettings settings) { }

    private void onMotionSettings6 (final long systemId, final boolean flag, final MotionSensorSettings settings) { }

    private void onMotionSettings7 (final long systemId, final boolean flag, final MotionSensorSettings settings) { }

    private void onFlag1 (final long systemId, final boolean flag) { }

    private void onFlag2 (final long systemId, final boolean flag) { }

    private void onFlag3 (final long systemId, final boolean flag) { }

    private void onFlag4 (final long systemId, final boolean flag) { }

    private void onFlag5 (final long systemId, final boolean flag) { }

    private void onFlag6 (final long systemId, final boolean flag) { }

    private void onFlag7 (final long systemId, final boolean flag) { }

    private void onFlag8 (final long systemId, final boolean flag) { }

    private void onFlag9 (final long systemId, final boolean flag) { }

    private void onFlag10 (final long systemId, final boolean flag) { }

    private void onFlag11 (final long systemId, final boolean flag) { }

    private void onFlag12 (final long systemId, final boolean flag) { }

    private void onFlag13 (final long systemId, final boolean flag) { }

    private void onFlag14 (final long systemId, final boolean flag) { }

    private void onMotion1 (final long systemId, final MotionSensorStatus status) { }

    private void onMotion2 (final long systemId, final MotionSensorStatus status) { }

    private void onMotion3 (final long systemId, final MotionSensorStatus status) { }

    private void onMotion4 (final long systemId, final MotionSensorStatus status) { }

    private void onMotion5 (final long systemId, final MotionSensorStatus status) { }

    private void onMotion6 (final long systemId, final MotionSensorStatus status) { }

    private void onMotion7 (final long systemId, final MotionSensorStatus status) { }

    private void onRecording1 (final long systemId, final boolean flag, final TaggedHolder2 error) { }

    private void onRecording2 (final long systemId, final boolean flag, final TaggedHolder2 error) { }

    private void onRecording3 (final long systemId, final boolean flag, final TaggedHolder2 error) { }

    private void onRecording4 (final long systemId, final boolean flag, final TaggedHolder2 error) { }

    private void onRecording5 (final long systemId, final boolean flag, final TaggedHolder2 error) { }

    private void onRecording6 (final long systemId, final boolean flag, final TaggedHolder2 error) { }

    private void onRecording7 (final long systemId, final boolean flag, final TaggedHolder2 error) { }

    private void onPool1 (final long systemId, final Pool pool) { }

    private void onPool2 (final long systemId, final Pool pool) { }

    private void onPool3 (final long systemId, final Pool pool) { }

    private void onPool4 (final long systemId, final Pool pool) { }

    private void onPool5 (final long systemId, final Pool pool) { }

    private void onPool6 (final long systemId, final Pool pool) { }

    private void onPool7 (final long systemId, final Pool pool) { }

    private void onDevice1 (final long systemId, final RemoteDevice device) { }

    private void onDevice2 (final long systemId, final RemoteDevice device) { }

    private void onDevice3 (final long systemId, final RemoteDevice device) { }

    private void onDevice4 (final long systemId, final RemoteDevice device) { }

    private void onPos1 (final long systemId, final int pos, final int duration) { }

    private void onPos2 (final long systemId, final int pos, final int duration) { }

    private void onPos3 (final long systemId, final int pos, final int duration) { }

    private void onPos4 (final long systemId, final int pos, final int duration) { }

    private void onPos5 (final long systemId, final int pos, final int duration) { }

    private void onPos6 (final long systemId, final int pos, final int duration) { }

    private void onFloat1 (final float level) { }

    private void onFloat2 (final float level) { }

    private void onFloat3 (final float level) { }

    private void onFloat4 (final float level) { }

    private void onFloat5 (final float level) { }

    private void onFloat6 (final float level) { }

    private void onFloat7 (final float level) { }

    private void onFloat8 (final float level) { }

    private void onFloat9 (final float level) { }

    private void onFloat10 (final float level) { }

    private void onFloat11 (final float level) { }

    private void onFloat12 (final float level) { }
}
