/*
 * Handles taps from several screens with one View.OnClickListener, choosing the behaviour by kind
 * and casting owner and target to the types that kind expects. Recording rows either post a
 * fragment result with a playable Uri to the parent fragment manager, or hand a local file to
 * another app through open. Drive videos carry auth headers and remote-device videos carry the
 * system id. Player buttons toggle playback either directly on the player or by queuing a command
 * on the recording repository's executor. The toolbar variant, built by the single-argument
 * constructor, forwards the home menu item to the window callback.
 */
package app.core;

import androidx.appcompat.view.menu.ActionMenuItem;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import enstone.camg.app.R;

import java.util.regex.Pattern;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 Drive row, 1 direct player toggle, 2 local row, 3
     * remote-device row, 4 repository player toggle, anything else toolbar home.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * owner and target must match kind, because onClick casts them: kind 0 needs a
     * RecordingsAdapter over a DriveRecordingsFragment and an Entry, 1 a VideoPlayerFragment2 and
     * an ImageView, 2 and 3 a RecordingsAdapter and a DriveFileEntry, 4 a VideoPlayerFragment and
     * an ImageView, and any other kind a ToolbarWrapper and an ActionMenuItem. A mismatch shows up
     * only at click time, as a ClassCastException.
     */
    public ClickHandler2(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.owner;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Entry entry = (Entry) target;
                // Taps on Drive entries that are not videos are ignored.
                if (!entry.mimeType.startsWith("video/")) {
                    return;
                }
                Pattern pattern = DriveFileLister.INVALID_TOKEN_PATTERN;
                Uri.Builder buildUpon = Uri.parse(((DriveRecordingsFragment) ((RecordingsAdapter) owner).data).driveClient.scheduler.driveUrl("/drive/v3/files")).buildUpon();
                // The id is appended without encoding, so it must already be URL-safe; with id abc
                // the Uri is the driveUrl base for /drive/v3/files followed by /abc?alt=media,
                // which asks Drive for the file content rather than its metadata.
                buildUpon.appendEncodedPath(entry.id);
                buildUpon.appendQueryParameter("alt", "media");
                Uri build = buildUpon.build();
                if (build != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("uri", build);
                    RecordingsAdapter recordingsAdapter = (RecordingsAdapter) owner;
                    // The access token goes along with the Uri as headers built by
                    // DriveFileLister.authHeaders, so the receiver of the fragment result can
                    // request the media URL with them.
                    bundle.putSerializable("headers", DriveFileLister.authHeaders(((DriveRecordingsFragment) recordingsAdapter.data).driveClient.accessToken));
                    ((DriveRecordingsFragment) recordingsAdapter.data).getParentFragmentManager().setFragmentResult(DriveRecordingsFragment.playVideoTag, bundle);
                    return;
                }
                return;
            }
            case 1: {
                ((ImageView) target).setEnabled(false);
                VideoPlayerFragment2 videoPlayerFragment2 = (VideoPlayerFragment2) owner;
                if (videoPlayerFragment2.paused) {
                    videoPlayerFragment2.player.setPlaying(true, new PlaybackToggleCallback(this, 0), videoPlayerFragment2.executor.handler);
                    ((ImageView) target).setImageResource(R.drawable.ic_baseline_pause_24_white);
                    videoPlayerFragment2.paused = false;
                    return;
                }
                videoPlayerFragment2.player.setPlaying(false, new PlaybackToggleCallback(this, 1), videoPlayerFragment2.executor.handler);
                ((ImageView) target).setImageResource(R.drawable.ic_baseline_play_arrow_24_white);
                videoPlayerFragment2.paused = true;
                return;
            }
            case 2: {
                // A plain row tap opens the file directly, with no chooser title.
                open(((LocalRecordingsFragment) ((RecordingsAdapter) owner).data).requireContext(), (DriveFileEntry) target, null);
                return;
            }
            case 3: {
                DriveFileEntry driveFileEntry2 = (DriveFileEntry) target;
                // Only video entries that have a Uri produce a result; images, other types and
                // entries without a Uri do nothing.
                if (driveFileEntry2.mimeType.startsWith("video/")) {
                    Uri uri2 = driveFileEntry2.uri;
                    if (uri2 != null) {
                        Bundle bundle2 = new Bundle();
                        RecordingsAdapter recordingsAdapter2 = (RecordingsAdapter) owner;
                        bundle2.putLong("systemId", ((RemoteDeviceLocalRecordingsFragment) recordingsAdapter2.data).systemId);
                        bundle2.putParcelable("uri", uri2);
                        ((RemoteDeviceLocalRecordingsFragment) recordingsAdapter2.data).getParentFragmentManager().setFragmentResult(RemoteDeviceLocalRecordingsFragment.playVideoTag, bundle2);
                        return;
                    }
                    return;
                } else if (driveFileEntry2.mimeType.startsWith("image/")) {
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) owner;
                // Unlike kind 1, this branch changes neither paused nor the icon here: it queues a
                // PlayerCommandTask on the repository executor with command 5 when paused or 6
                // otherwise, and passes the button to PlayButtonUpdater with mode 0 or 1 to match.
                // The fragment's taskToken is passed as the callback executor.
                if (videoPlayerFragment.paused) {
                    RecordingRepository recordingRepository = videoPlayerFragment.playerViewModel.repo;
                    long systemId = videoPlayerFragment.systemId;
                    PlayButtonUpdater updater = new PlayButtonUpdater(this, (ImageView) target, 0);
                    TaskExecutor callbackExecutor = videoPlayerFragment.taskToken;
                    recordingRepository.executor.execute(new PlayerCommandTask(recordingRepository, systemId, callbackExecutor, updater, 5));
                    return;
                }
                RecordingRepository recordingRepository2 = videoPlayerFragment.playerViewModel.repo;
                long systemId2 = videoPlayerFragment.systemId;
                PlayButtonUpdater updater2 = new PlayButtonUpdater(this, (ImageView) target, 1);
                TaskExecutor callbackExecutor2 = videoPlayerFragment.taskToken;
                recordingRepository2.executor.execute(new PlayerCommandTask(recordingRepository2, systemId2, callbackExecutor2, updater2, 6));
                return;
            }
            default: {
                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) owner;
                Window.Callback callback = toolbarWrapper.windowCallback;
                // Clicks are dropped when there is no window callback or the toolbar's menu is not
                // prepared yet.
                if (callback == null || !toolbarWrapper.menuPrepared) {
                    return;
                }
                // Passes feature id 0 together with the android.R.id.home item built in the
                // toolbar constructor.
                callback.onMenuItemSelected(0, (ActionMenuItem) target);
                return;
            }
        }
    }

    /**
     * Builds the toolbar variant; kind 5 reaches the default branch of onClick.
     */
    public ClickHandler2(ToolbarWrapper toolbarWrapper) {
        this.kind = 5;
        this.owner = toolbarWrapper;
        Context context = toolbarWrapper.toolbar.getContext();
        CharSequence title = toolbarWrapper.title;
        // Menu item handed to the window callback when clicked
        // The AppCompat item sets 4096 (KeyEvent.META_CTRL_ON) as the modifier for both shortcut
        // kinds, no icon tint and flags 16 (enabled) itself.
        // The title is read once, so later toolbar title changes do not reach this item.
        ActionMenuItem menuItem = new ActionMenuItem(context, 0, android.R.id.home, 0, 0, title);
        this.target = menuItem;
    }

    /**
     * Hands a local file to the app that views its type, through a chooser with the title when
     * one is given (a row menu's open-with).
     */
    public static void open(Context context, DriveFileEntry driveFileEntry, String chooserTitle) {
        Uri uri = driveFileEntry.uri;
        // An entry without a content Uri cannot be opened, so it is skipped without any message.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, driveFileEntry.mimeType);
        // The viewer may read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Lets startActivity work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooserTitle == null ? intent : Intent.createChooser(intent, chooserTitle));
        } catch (ActivityNotFoundException unused) {
            AppUtils.showToast(context, context.getString(R.string.local_recordings_fragment_unable_to_open_recording_no_activity));
        }
    }
}
