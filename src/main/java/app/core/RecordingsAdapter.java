/*
 * Feeds one RecyclerView with rows from one of six screens, fixed by the constructor's viewType:
 * EventsFragment, DriveRecordingsFragment, LocalRecordingsFragment, DeviceEventsFragment,
 * RemoteDeviceLocalRecordingsFragment or DownloadPendingDialog. The RecyclerView overrides at the
 * bottom forward to a() for the count, f() to inflate a row and e() to bind one. Each of these
 * switches on viewType, casts data to the matching screen class and reads that screen's list
 * directly, so counts and items always reflect the list at call time. Recording rows start
 * thumbnail loads through executors, and change notifications go through the Notifier wrapper.
 */
package app.core;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import enstone.camg.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class RecordingsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Fixed for the adapter's whole life: 0 EventsFragment, 1 DriveRecordingsFragment, 2
     * LocalRecordingsFragment, 3 DeviceEventsFragment, 4 RemoteDeviceLocalRecordingsFragment, and
     * any other value DownloadPendingDialog.
     */
    public final int viewType;
    /**
     * The owning screen, typed only as a context-menu listener; every use casts it to the class
     * that viewType selects, so a mismatched pair throws ClassCastException on the first count,
     * create or bind.
     */
    public final View.OnCreateContextMenuListener data;

    /**
     * Stores both values as given with no check, so a screen whose class does not match viewType
     * only fails later, when the RecyclerView first asks for the count.
     */
    public RecordingsAdapter(View.OnCreateContextMenuListener fragment, int viewType) {
        super();
        this.viewType = viewType;
        this.data = fragment;
    }

    /**
     * Returns the size of the owning screen's list, read on each call rather than cached; with
     * viewType 2 and five loadedItems, for example, the RecyclerView shows five rows.
     */
    public int a() {
        switch (this.viewType) {
            case 0:
                return ((EventsFragment) this.data).events.size();
            case 1:
                return ((DriveRecordingsFragment) this.data).recordingItems.size();
            case 2:
                return ((LocalRecordingsFragment) this.data).loadedItems.size();
            case 3:
                return ((DeviceEventsFragment) this.data).pendingEvents.size();
            case 4:
                return ((RemoteDeviceLocalRecordingsFragment) this.data).recordingItems.size();
            default:
                return ((DownloadPendingDialog) this.data).pendingDownloads.size();
        }
    }

    /**
     * Binds position i of the owning screen's list into holder. Most branches first reset the
     * views they touch (colour, placeholder icons, hidden info text, cleared click listener) and
     * only then apply the item's values, because holders are recycled and would otherwise keep the
     * previous item's state.
     */
    public void e(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
        View.OnCreateContextMenuListener listener = this.data;
        switch (this.viewType) {
            case 0:
                EventViewHolder eventHolder = (EventViewHolder) holder;
                LogRecord logRecord = ((EventsFragment) listener).events.get(i);
                // Child views are found by string-resource tags, not ids, so the row layout must
                // carry those exact tags; a missing tag gives null and the following setText
                // throws.
                View view = eventHolder.t;
                Context context = view.getContext();
                View eventTextView = view.findViewWithTag(view.getContext().getString(R.string.events_fragment_event_text_textview_tag));
                TextView textView = (TextView) eventTextView;
                View eventDateView = view.findViewWithTag(view.getContext().getString(R.string.events_fragment_event_date_textview_tag));
                TextView dateTextView = (TextView) eventDateView;
                textView.setText(logRecord.message);
                // SimpleDateFormat uses the default time zone, so the same timeMillis shows
                // different wall-clock text on devices in different zones; Locale.US keeps the
                // digits and separators fixed.
                dateTextView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(logRecord.timeMillis)));
                int eventLevel = logRecord.level;
                // Level 10 colours the message orange, level 20 red, and any other level copies
                // the date view's current colour, which also clears an orange or red left by a
                // recycled row.
                if (eventLevel != 10) {
                    if (eventLevel != 20) {
                        textView.setTextColor(dateTextView.getCurrentTextColor());
                    } else {
                        textView.setTextColor(ColorUtils.getColor(context, R.color.colorErrorRed));
                    }
                } else {
                    textView.setTextColor(ColorUtils.getColor(context, R.color.colorErrorOrange));
                }
                // Mode 0 of the event context-menu listener; the remote event rows in case 3 use
                // mode 1.
                view.setOnCreateContextMenuListener(new EventContextMenuListener(0));
                return;
            case 1:
                DriveRecordingViewHolder driveHolder = (DriveRecordingViewHolder) holder;
                DriveRecordingsFragment driveRecordingsFragment = (DriveRecordingsFragment) listener;
                Entry entry = (Entry) driveRecordingsFragment.recordingItems.get(i);
                // A new identity object per bind, set as the row's tag and handed to the thumbnail
                // callback together with the row; binding the row again replaces the tag, so an
                // older callback's object no longer equals the row's tag.
                Object driveBindTag = new Object();
                View driveRow = driveHolder.t;
                driveRow.setTag(driveBindTag);
                Context driveContext = driveRow.getContext();
                View driveNameView = driveRow.findViewWithTag(driveContext.getString(R.string.gdrive_recordings_fragment_recording_name_textview_tag));
                ((TextView) driveNameView).setText(entry.name);
                View driveOriginView = driveRow.findViewWithTag(driveContext.getString(R.string.gdrive_recordings_fragment_recording_iorigin_imageview_tag));
                ImageView originImageView = (ImageView) driveOriginView;
                originImageView.setImageResource(R.drawable.ic_baseline_broken_image_24_white);
                // Looks up the motion, manual and permarec subfolders under the folder currently
                // shown; any of them may come back null, and a null one is skipped in the checks
                // below.
                String motionFolderId = driveRecordingsFragment.findFolderIdByPath(driveRecordingsFragment.currentFolderId, Arrays.asList("motion"));
                String manualFolderId = driveRecordingsFragment.findFolderIdByPath(driveRecordingsFragment.currentFolderId, Arrays.asList("manual"));
                String permarecFolderId = driveRecordingsFragment.findFolderIdByPath(driveRecordingsFragment.currentFolderId, Arrays.asList("permarec"));
                ArrayList parentIds = entry.parentIds;
                // The checks run in a fixed order, so an entry whose parents include both the
                // motion and manual folders shows the motion icon; an entry under none keeps the
                // broken-image icon set above.
                if (motionFolderId != null && parentIds.contains(motionFolderId)) {
                    originImageView.setImageResource(R.drawable.ic_baseline_auto_awesome_motion_24_white);
                } else if (manualFolderId != null && parentIds.contains(manualFolderId)) {
                    originImageView.setImageResource(R.drawable.ic_baseline_person_24_white);
                } else if (permarecFolderId != null && parentIds.contains(permarecFolderId)) {
                    originImageView.setImageResource(R.drawable.ic_baseline_emergency_recording_24_white);
                }
                View driveDeviceView = driveRow.findViewWithTag(driveContext.getString(R.string.gdrive_recordings_fragment_recording_device_textview_tag));
                ((TextView) driveDeviceView).setText(driveRecordingsFragment.displayName);
                View driveTypeView = driveRow.findViewWithTag(driveContext.getString(R.string.gdrive_recordings_fragment_recording_itype_imageview_tag));
                ImageView typeImageView = (ImageView) driveTypeView;
                // The download icon is the fallback; MIME prefixes "video/" and "image/" replace
                // it, so "video/mp4" shows the videocam icon while "application/pdf" keeps the
                // download icon.
                typeImageView.setImageResource(R.drawable.ic_baseline_file_download_24_white);
                String driveMimeType = entry.mimeType;
                if (driveMimeType.startsWith("video/")) {
                    typeImageView.setImageResource(R.drawable.ic_baseline_videocam_24_white);
                } else if (driveMimeType.startsWith("image/")) {
                    typeImageView.setImageResource(R.drawable.ic_baseline_photo_camera_24_white);
                }
                View driveThumbnailView = driveRow.findViewWithTag(driveContext.getString(R.string.gdrive_recordings_fragment_recording_thumbnail_imageview_tag));
                ImageView thumbnailImageView = (ImageView) driveThumbnailView;
                // Set before the request starts so a recycled row does not keep the previous
                // item's thumbnail in the meantime.
                thumbnailImageView.setImageResource(R.drawable.ic_baseline_file_download_24_12_white);
                String playVideoTag = DriveRecordingsFragment.playVideoTag;
                MultiHolder multiHolder = driveRecordingsFragment.broadcastHelper;
                MultiHolder thumbnailCallback = new MultiHolder(driveRow, driveBindTag, thumbnailImageView, 13);
                TaskExecutor callbackExecutor = driveRecordingsFragment.executor;
                // Requests entry.thumbnailLink through the fragment's broadcastHelper, giving it
                // the fragment's executor and a callback that holds the row, this bind's tag and
                // the thumbnail view.
                HttpRequestTask thumbnailTask = new HttpRequestTask(multiHolder, 0, entry.thumbnailLink, null, null, null, 5000, thumbnailCallback, callbackExecutor);
                ((TaskExecutor) multiHolder.executor).execute(thumbnailTask);
                // Click mode 0 carries the Drive Entry; the local and remote branches below use
                // modes 2 and 3 with DriveFileEntry items.
                driveRow.setOnClickListener(new ClickHandler2(this, 0, entry));
                String driveDeleteLabel = driveContext.getString(R.string.gdrive_recordings_fragment_delete_context_menu);
                String driveDetailsLabel = driveContext.getString(R.string.gdrive_recordings_fragment_details_context_menu);
                String driveOpenWithLabel = driveContext.getString(R.string.gdrive_recordings_fragment_open_with_context_menu);
                String driveDetailsTitle = driveContext.getString(R.string.recording_details_dialog_title);
                // Menu labels are read from resources on every bind and passed with the entry in
                // mode 0; the local branch passes the same argument order with mode 1.
                driveRow.setOnCreateContextMenuListener(new RecordingViewState(this, driveDeleteLabel, entry, driveDetailsLabel, driveContext, driveDetailsTitle, driveOpenWithLabel, 0));
                return;
            case 2:
                LocalRecordingViewHolder localHolder = (LocalRecordingViewHolder) holder;
                LocalRecordingsFragment localRecordingsFragment = (LocalRecordingsFragment) listener;
                DriveFileEntry driveFileEntry = (DriveFileEntry) localRecordingsFragment.loadedItems.get(i);
                // Same per-bind identity tag as in case 1, here handed to LocalThumbnailCallback.
                Object localBindTag = new Object();
                View localRow = localHolder.t;
                localRow.setTag(localBindTag);
                Context localContext = localRow.getContext();
                View localNameView = localRow.findViewWithTag(localContext.getString(R.string.local_recordings_fragment_recording_name_textview_tag));
                ((TextView) localNameView).setText(driveFileEntry.fileRef.name);
                View localOriginView = localRow.findViewWithTag(localContext.getString(R.string.local_recordings_fragment_recording_iorigin_imageview_tag));
                ImageView localOriginImageView = (ImageView) localOriginView;
                localOriginImageView.setImageResource(R.drawable.ic_baseline_broken_image_24_white);
                List<String> folderIdList = driveFileEntry.fileRef.folderIds;
                // The fragment maps the folder list to a drawable resource id; null leaves the
                // broken-image icon in place.
                Integer originIcon = localRecordingsFragment.pickFirstId(folderIdList);
                if (originIcon != null) {
                    localOriginImageView.setImageResource(originIcon.intValue());
                }
                View localDeviceView = localRow.findViewWithTag(localContext.getString(R.string.local_recordings_fragment_recording_device_textview_tag));
                TextView deviceTextView = (TextView) localDeviceView;
                // "/" is the default device text and stays when buildSummary returns null.
                deviceTextView.setText("/");
                String deviceSummary = localRecordingsFragment.buildSummary(folderIdList);
                if (deviceSummary != null) {
                    deviceTextView.setText(deviceSummary);
                }
                View localTypeView = localRow.findViewWithTag(localContext.getString(R.string.local_recordings_fragment_recording_itype_imageview_tag));
                ImageView localTypeImageView = (ImageView) localTypeView;
                localTypeImageView.setImageResource(R.drawable.ic_baseline_file_download_24_white);
                String localMimeType = driveFileEntry.mimeType;
                if (localMimeType.startsWith("video/")) {
                    localTypeImageView.setImageResource(R.drawable.ic_baseline_videocam_24_white);
                } else if (localMimeType.startsWith("image/")) {
                    localTypeImageView.setImageResource(R.drawable.ic_baseline_photo_camera_24_white);
                }
                View localThumbnailView = localRow.findViewWithTag(localContext.getString(R.string.local_recordings_fragment_recording_thumbnail_imageview_tag));
                ImageView localThumbnailImageView = (ImageView) localThumbnailView;
                localThumbnailImageView.setImageResource(R.drawable.ic_baseline_file_download_24_12_white);
                // Requests a square thumbnail of 100 dp per side, converted to pixels for this
                // row's context.
                Size thumbnailSize = new Size(AppUtils.dpToPx(localContext, 100), AppUtils.dpToPx(localContext, 100));
                UriFileRef uriFileRef = driveFileEntry.fileRef;
                MultiHolder thumbnailRequest = new MultiHolder(localContext, uriFileRef, thumbnailSize, 20);
                // The repository gets the request, the callback with the row and its bind tag, and
                // the fragment's uiExecutor.
                localRecordingsFragment.recordingRepository.start(thumbnailRequest, new LocalThumbnailCallback(localRow, localBindTag, localThumbnailImageView), localRecordingsFragment.uiExecutor);
                localRow.setOnClickListener(new ClickHandler2(this, 2, driveFileEntry));
                String localDeleteLabel = localContext.getString(R.string.local_recordings_fragment_delete_context_menu);
                String localDetailsLabel = localContext.getString(R.string.local_recordings_fragment_details_context_menu);
                String localDetailsTitle = localContext.getString(R.string.recording_details_dialog_title);
                String localOpenWithLabel = localContext.getString(R.string.local_recordings_fragment_open_with_context_menu);
                // Mode 1 selects the local-recording behaviour of the shared menu listener class.
                localRow.setOnCreateContextMenuListener(new RecordingViewState(this, localDeleteLabel, driveFileEntry, localDetailsLabel, localContext, localDetailsTitle, localOpenWithLabel, 1));
                return;
            case 3:
                RemoteEventViewHolder remoteEventHolder = (RemoteEventViewHolder) holder;
                // Same binding as case 0, but with the remote layout's tags and the list element
                // cast to LogRecord.
                LogRecord remoteLogRecord = (LogRecord) ((DeviceEventsFragment) listener).pendingEvents.get(i);
                View remoteEventRow = remoteEventHolder.t;
                Context remoteEventContext = remoteEventRow.getContext();
                View remoteEventTextView = remoteEventRow.findViewWithTag(remoteEventRow.getContext().getString(R.string.remote_device_events_fragment_event_text_textview_tag));
                TextView remoteTextView = (TextView) remoteEventTextView;
                View remoteEventDateView = remoteEventRow.findViewWithTag(remoteEventRow.getContext().getString(R.string.remote_device_events_fragment_event_date_textview_tag));
                TextView remoteDateTextView = (TextView) remoteEventDateView;
                remoteTextView.setText(remoteLogRecord.message);
                remoteDateTextView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(remoteLogRecord.timeMillis)));
                int remoteEventLevel = remoteLogRecord.level;
                if (remoteEventLevel != 10) {
                    if (remoteEventLevel != 20) {
                        remoteTextView.setTextColor(remoteDateTextView.getCurrentTextColor());
                    } else {
                        remoteTextView.setTextColor(ColorUtils.getColor(remoteEventContext, R.color.colorErrorRed));
                    }
                } else {
                    remoteTextView.setTextColor(ColorUtils.getColor(remoteEventContext, R.color.colorErrorOrange));
                }
                // Mode 1 of the event context menu, against mode 0 for the local event list.
                remoteEventRow.setOnCreateContextMenuListener(new EventContextMenuListener(1));
                return;
            case 4:
                RemoteRecordingViewHolder remoteHolder = (RemoteRecordingViewHolder) holder;
                RemoteDeviceLocalRecordingsFragment remoteFragment = (RemoteDeviceLocalRecordingsFragment) listener;
                DriveFileEntry remoteFileEntry = (DriveFileEntry) remoteFragment.recordingItems.get(i);
                Object remoteBindTag = new Object();
                View remoteRow = remoteHolder.t;
                remoteRow.setTag(remoteBindTag);
                Context remoteContext = remoteRow.getContext();
                String remoteLogTag = RemoteDeviceLocalRecordingsFragment.logTag;
                remoteFileEntry.fileRef.toString();
                View remoteNameView = remoteRow.findViewWithTag(remoteContext.getString(R.string.remote_device_local_recordings_fragment_recording_name_textview_tag));
                ((TextView) remoteNameView).setText(remoteFileEntry.fileRef.name);
                View remoteOriginView = remoteRow.findViewWithTag(remoteContext.getString(R.string.remote_device_local_recordings_fragment_recording_iorigin_imageview_tag));
                ImageView remoteOriginImageView = (ImageView) remoteOriginView;
                remoteOriginImageView.setImageResource(R.drawable.ic_baseline_broken_image_24_white);
                List<String> remoteFolderIdList = remoteFileEntry.fileRef.folderIds;
                // The origin is decided from the file's folder path through RecordingPaths, in the
                // same motion, manual, permarec order as case 1, with broken-image as the
                // fallback.
                if (RecordingPaths.isMotionRecording(remoteFolderIdList)) {
                    remoteOriginImageView.setImageResource(R.drawable.ic_baseline_auto_awesome_motion_24_white);
                } else if (RecordingPaths.isManualRecording(remoteFolderIdList)) {
                    remoteOriginImageView.setImageResource(R.drawable.ic_baseline_person_24_white);
                } else if (RecordingPaths.isPermarecRecording(remoteFolderIdList)) {
                    remoteOriginImageView.setImageResource(R.drawable.ic_baseline_emergency_recording_24_white);
                }
                View remoteDeviceView = remoteRow.findViewWithTag(remoteContext.getString(R.string.remote_device_local_recordings_fragment_recording_device_textview_tag));
                String deviceName = remoteFragment.deviceName;
                ((TextView) remoteDeviceView).setText(RecordingPaths.formatDeviceName(deviceName));
                View remoteTypeView = remoteRow.findViewWithTag(remoteContext.getString(R.string.remote_device_local_recordings_fragment_recording_itype_imageview_tag));
                ImageView remoteTypeImageView = (ImageView) remoteTypeView;
                remoteTypeImageView.setImageResource(R.drawable.ic_baseline_file_download_24_white);
                String remoteMimeType = remoteFileEntry.mimeType;
                if (remoteMimeType.startsWith("video/")) {
                    remoteTypeImageView.setImageResource(R.drawable.ic_baseline_videocam_24_white);
                } else if (remoteMimeType.startsWith("image/")) {
                    remoteTypeImageView.setImageResource(R.drawable.ic_baseline_photo_camera_24_white);
                }
                View remoteThumbnailView = remoteRow.findViewWithTag(remoteContext.getString(R.string.remote_device_local_recordings_fragment_recording_thumbnail_imageview_tag));
                ImageView remoteThumbnailImageView = (ImageView) remoteThumbnailView;
                remoteThumbnailImageView.setImageResource(R.drawable.ic_baseline_file_download_24_12_white);
                // Same 100 dp square as the local branch.
                Size remoteThumbnailSize = new Size(AppUtils.dpToPx(remoteContext, 100), AppUtils.dpToPx(remoteContext, 100));
                RecordingRepository recordingRepository = remoteFragment.remoteDevice.repository;
                long deviceId = remoteFragment.systemId;
                UriFileRef remoteFileRef = remoteFileEntry.fileRef;
                // Asks the remote device's repository for the thumbnail by systemId, folder path
                // and file name; the task runs on that repository's executor and is handed the
                // fragment's executor and a callback holding the row and its bind tag.
                recordingRepository.executor.execute(new ThumbnailRequestTask(recordingRepository, deviceId, remoteFileRef.folderIds, remoteFileRef.name, remoteThumbnailSize, remoteFragment.executor, new RemoteThumbnailCallback(remoteRow, remoteBindTag, remoteThumbnailImageView)));
                // Click mode 3 with the remote file entry.
                remoteRow.setOnClickListener(new ClickHandler2(this, 3, remoteFileEntry));
                String remoteDeleteLabel = remoteContext.getString(R.string.remote_device_local_recordings_fragment_delete_context_menu);
                String remoteDownloadLabel = remoteContext.getString(R.string.remote_device_local_recordings_fragment_download_context_menu);
                String remoteDetailsLabel = remoteContext.getString(R.string.remote_device_local_recordings_fragment_details_context_menu);
                String remoteDetailsTitle = remoteContext.getString(R.string.recording_details_dialog_title);
                // This constructor takes a download label in place of the open-with label and no
                // mode number.
                remoteRow.setOnCreateContextMenuListener(new RecordingViewState(this, remoteDeleteLabel, remoteFileEntry, remoteDownloadLabel, remoteDetailsLabel, remoteContext, remoteDetailsTitle));
                return;
            default:
                PendingDownloadViewHolder downloadHolder = (PendingDownloadViewHolder) holder;
                CacheKey cacheKey = (CacheKey) ((DownloadPendingDialog) listener).pendingDownloads.get(i);
                View downloadRow = downloadHolder.t;
                Context downloadContext = downloadRow.getContext();
                View downloadNameView = downloadRow.findViewWithTag(downloadContext.getString(R.string.remote_downloads_dialog_name_textview_tag));
                ((TextView) downloadNameView).setText(cacheKey.payload.fileRef.name);
                UriRecord uriRecord = cacheKey.payload;
                // The record's timestampUs value is passed to formatSize together with the unit
                // names B, kB, MB and GB.
                String sizeText = AppUtils.formatSize(uriRecord.timestampUs, new String[]{"B", "kB", "MB", "GB"});
                View downloadSizeView = downloadRow.findViewWithTag(downloadContext.getString(R.string.remote_downloads_dialog_size_textview_tag));
                ((TextView) downloadSizeView).setText(sizeText);
                View downloadProgressView = downloadRow.findViewWithTag(downloadContext.getString(R.string.remote_downloads_dialog_progressbar_tag));
                ProgressBar progressBar = (ProgressBar) downloadProgressView;
                View downloadDevNameView = downloadRow.findViewWithTag(downloadContext.getString(R.string.remote_downloads_dialog_devname_textview_tag));
                ((TextView) downloadDevNameView).setText(cacheKey.key);
                View downloadInfoView = downloadRow.findViewWithTag(downloadContext.getString(R.string.remote_downloads_dialog_info_textview_tag));
                TextView infoTextView = (TextView) downloadInfoView;
                // Hidden on every bind so a recycled row does not keep another item's cancel
                // reason; only status 10 shows it again.
                infoTextView.setVisibility(View.GONE);
                // The record's trackIndex field is read as the status code that drives both the
                // info text and the icon below.
                int status = uriRecord.trackIndex;
                // Status 10 shows a cancel reason chosen by the record's type: 0 cancelled by
                // user, 1 file could not be created, 2 download error, 4 final file could not be
                // made; any other type, 3 included, shows the unknown-reason text with the number
                // filled in.
                if (status == 10) {
                    infoTextView.setVisibility(View.VISIBLE);
                    int reason = uriRecord.type;
                    String cancelReason;
                    if (reason == 0) {
                        cancelReason = downloadContext.getString(R.string.remote_downloads_dialog_cancel_reason_download_cancelled_by_user);
                    } else if (reason == 1) {
                        cancelReason = downloadContext.getString(R.string.remote_downloads_dialog_cancel_reason_unable_to_create_file);
                    } else if (reason == 2) {
                        cancelReason = downloadContext.getString(R.string.remote_downloads_dialog_cancel_reason_download_error);
                    } else if (reason == 4) {
                        cancelReason = downloadContext.getString(R.string.remote_downloads_dialog_cancel_reason_unable_to_make_final_file);
                    } else {
                        cancelReason = downloadContext.getString(R.string.remote_downloads_dialog_cancel_reason_unknown, Integer.valueOf(reason));
                    }
                    infoTextView.setText(cancelReason);
                }
                View downloadIconView = downloadRow.findViewWithTag(downloadContext.getString(R.string.remote_downloads_dialog_icon_imageview_tag));
                ImageView iconImageView = (ImageView) downloadIconView;
                // Cleared first because status 10 sets no new listener, and a recycled row would
                // otherwise keep the previous item's handler.
                iconImageView.setOnClickListener(null);
                // Status 5 gives the open icon, hidden progress and clicks in mode 0; status 10
                // the clear icon, hidden progress and no click handler; any other status the
                // cancel icon, a visible progress bar and clicks in mode 1.
                if (status != 5) {
                    if (status != 10) {
                        iconImageView.setImageResource(R.drawable.ic_baseline_cancel_24_12_white);
                        progressBar.setVisibility(View.VISIBLE);
                        iconImageView.setOnClickListener(new DownloadIconClickListener(this, cacheKey, 1));
                        return;
                    }
                    iconImageView.setImageResource(R.drawable.ic_baseline_clear_24_12_white);
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                iconImageView.setImageResource(R.drawable.ic_baseline_file_open_24_12_white);
                progressBar.setVisibility(View.GONE);
                iconImageView.setOnClickListener(new DownloadIconClickListener(this, cacheKey, 0));
                return;
        }
    }

    /**
     * Chooses the row layout by the viewType field and ignores the i argument; attachToRoot is
     * false because the RecyclerView adds the row to its parent itself.
     */
    public androidx.recyclerview.widget.RecyclerView.ViewHolder f(ViewGroup parent, int i) {
        switch (this.viewType) {
            case 0:
                View eventRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_events_row, parent, false);
                return new EventViewHolder(eventRow);
            case 1:
                View driveRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_gdrive_recordings_row, parent, false);
                return new DriveRecordingViewHolder(driveRow);
            case 2:
                View localRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_local_recordings_row, parent, false);
                return new LocalRecordingViewHolder(localRow);
            case 3:
                View remoteEventRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_device_events_remote_row, parent, false);
                return new RemoteEventViewHolder(remoteEventRow);
            case 4:
                View remoteRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_device_local_recordings_remote_row, parent, false);
                return new RemoteRecordingViewHolder(remoteRow);
            default:
                View downloadRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_download_pending_remote_row, parent, false);
                return new PendingDownloadViewHolder(downloadRow);
        }
    }

    /** Change notifications under the names some callers use ({@link #observers}, {@link #notifier}). */
    public final class Notifier {
        /**
         * The unqualified call resolves to the outer adapter's notifyItemRangeRemoved, since
         * Notifier declares no method of that name.
         */
        public void notifyRangeRemoved(int start, int count) {
            notifyItemRangeRemoved(start, count);
        }

        /**
         * Qualified with RecordingsAdapter.this because an unqualified call here would resolve to
         * this same method and recurse until the stack overflows.
         */
        public void notifyItemRangeInserted(int start, int count) {
            RecordingsAdapter.this.notifyItemRangeInserted(start, count);
        }

        /**
         * Same effect as notifyItemRangeInserted, under the other name some callers use.
         */
        public void notifyRangeInserted(int start, int count) {
            RecordingsAdapter.this.notifyItemRangeInserted(start, count);
        }

        /**
         * Full refresh: RecyclerView treats all items as changed and asks a() for the count again.
         */
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }

    /**
     * One Notifier instance, shared with the notifier field below, so both names reach this
     * adapter.
     */
    public final Notifier observers = new Notifier();
    /** Same as {@link #observers}. */
    public final Notifier notifier = this.observers;

    /**
     * RecyclerView calls the three overrides below; each only forwards to a, f or e.
     */
    @Override
    public int getItemCount() {
        return a();
    }

    /**
     * The type argument is passed on to f, which picks the layout from the viewType field instead.
     */
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return f(parent, type);
    }

    /**
     * Position comes straight from RecyclerView and is used as the index into the owning screen's
     * list.
     */
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        e(holder, position);
    }
}
