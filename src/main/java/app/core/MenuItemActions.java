/*
 * Click listener for a recording's menu items: mode chooses the action, and owner supplies the
 * Entry in info and the DriveRecordingsFragment behind its adapter. Mode 0 calls sendRequest on
 * the fragment's driveClient with the entry's file URL. Mode 1 opens a details dialog. Any other
 * mode opens the entry's webContentLink with a VIEW intent. Every branch returns true, so the
 * click is always consumed.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.TextView;

import enstone.camg.app.R;

import org.json.JSONObject;

public final class MenuItemActions implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final RecordingViewState owner;

    public MenuItemActions(RecordingViewState recordingViewState, int mode) {
        this.mode = mode;
        this.owner = recordingViewState;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int mode = this.mode;
        if (mode == 0) {
            RecordingViewState recordingViewState = this.owner;
            Entry recordingInfo = (Entry)recordingViewState.info;
            DriveFileLister driveClient = ((DriveRecordingsFragment)recordingViewState.adapter.data).driveClient;
            // The URL is driveUrl of the files path with the entry id appended as an encoded
            // segment. It is sent with an empty JSONObject and a TaggedHolder4 that pairs the
            // fragment's executor with a TaggedWrapper around this listener.
            driveClient.sendRequest(3, Uri.parse(driveClient.scheduler.driveUrl("/drive/v3/files")).buildUpon().appendEncodedPath(recordingInfo.id).build(), new JSONObject(), 30000, true, new TaggedHolder4(((DriveRecordingsFragment)recordingViewState.adapter.data).executor, 11, new TaggedWrapper(12, this)), driveClient.executor);
            return true;
        }
        if (mode == 1) {
            showDetails(this.owner, ((Entry)this.owner.info).size, ((Entry)this.owner.info).modified, ((Entry)this.owner.info).name);
            return true;
        }
        RecordingViewState recordingViewState = this.owner;
        Context context = ((DriveRecordingsFragment)recordingViewState.adapter.data).T();
        Uri uri = Uri.parse(((Entry)recordingViewState.info).webContentLink);
        if (uri != null) {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
            // context is not an Activity.
            intent.addFlags(0x10000000);
            try {
                context.startActivity(IntentUtils.resolve(context, null, intent, new AccountPickUtils(0, intent)));
            }
            catch (Exception exception) {
                CameraLogger.log("", exception);
            }
        }
        return true;
    }

    /** The details dialog of a recording (the owner's title): its size, date and path. */
    public static void showDetails(RecordingViewState owner, long size, Object date, String path) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(owner.context);
        alertDialogBuilder.setTitle(owner.title);
        ((TextView)alertDialogBuilder.contentView.findViewById(R.id.recording_details_dialog_size_textview)).setText(FormatUtils.formatSize(size, new String[]{"", "", "", ""}));
        alertDialogBuilder.setDate(date);
        ((TextView)alertDialogBuilder.contentView.findViewById(R.id.recording_details_dialog_path_textview)).setText(path);
        alertDialogBuilder.show();
    }
}
