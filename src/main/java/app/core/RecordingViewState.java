package app.core;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;

/**
 * Context menu of one row of a recordings list: the recording it is for ({@link #info}) and the
 * menu labels, resolved by the adapter while the row's context was at hand. Each item runs its
 * {@link MenuItemActions} action: 0 delete, 1 details, 2 open with.
 *
 * <p>Kind 0 is a Drive recording, kind 1 a local one, whose delete removes the file through the
 * screen's file store ({@link DriveFileStore#schedule}) and lists the folder again, whose details
 * show the file's size, date and path ({@link MenuItemActions#showDetails}) and whose open-with
 * hands the file to a chooser ({@link ClickHandler2#open}); the
 * seven-argument form is a recording on a remote device: its menu offers delete, which asks the
 * device to remove the file ({@link RemoteDeviceLocalRecordingsFragment#removeRecording}), and
 * download, which copies it into this phone's storage
 * ({@link RemoteDeviceLocalRecordingsFragment#downloadRecording}).
 */
public final class RecordingViewState implements View.OnCreateContextMenuListener {
    public final RecordingsAdapter adapter;
    public final String deleteLabel;
    public final Object info;
    public final String detailsLabel;
    public final Context context;
    /** Title of the details dialog. */
    public final String title;
    public final String openWithLabel;
    public final String downloadLabel;
    public final int kind;

    public RecordingViewState(RecordingsAdapter adapter, String deleteLabel, Object info, String detailsLabel,
            Context context, String title, String openWithLabel, int kind) {
        this.adapter = adapter;
        this.deleteLabel = deleteLabel;
        this.info = info;
        this.detailsLabel = detailsLabel;
        this.context = context;
        this.title = title;
        this.openWithLabel = openWithLabel;
        this.downloadLabel = null;
        this.kind = kind;
    }

    /** A recording on a remote device. */
    public RecordingViewState(RecordingsAdapter adapter, String deleteLabel, Object info, String downloadLabel,
            String detailsLabel, Context context, String title) {
        this.adapter = adapter;
        this.deleteLabel = deleteLabel;
        this.info = info;
        this.detailsLabel = detailsLabel;
        this.context = context;
        this.title = title;
        this.openWithLabel = null;
        this.downloadLabel = downloadLabel;
        this.kind = 2;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        if (this.kind == 2) {
            menu.add(this.deleteLabel).setOnMenuItemClickListener(item -> {
                ((RemoteDeviceLocalRecordingsFragment) this.adapter.data).removeRecording((DriveFileEntry) this.info);
                return true;
            });
            menu.add(this.downloadLabel).setOnMenuItemClickListener(item -> {
                ((RemoteDeviceLocalRecordingsFragment) this.adapter.data).downloadRecording((DriveFileEntry) this.info);
                return true;
            });
            return;
        }
        if (this.kind == 1) {
            DriveFileEntry entry = (DriveFileEntry) this.info;
            menu.add(this.deleteLabel).setOnMenuItemClickListener(item -> {
                LocalRecordingsFragment fragment = (LocalRecordingsFragment) this.adapter.data;
                fragment.recordingRepository.schedule(new TaggedHolder(this.context, 25, entry.fileRef), new StartCallback() {
                    @Override
                    public void onResult(BooleanPair result) {
                        fragment.loadRecordings(1, true);
                    }
                }, fragment.uiExecutor);
                return true;
            });
            menu.add(this.detailsLabel).setOnMenuItemClickListener(item -> {
                MenuItemActions.showDetails(this, entry.size, entry.modifiedMillis, entry.fileRef.getPath());
                return true;
            });
            menu.add(this.openWithLabel).setOnMenuItemClickListener(item -> {
                ClickHandler2.open(this.context, entry, this.openWithLabel);
                return true;
            });
            return;
        }
        menu.add(this.deleteLabel).setOnMenuItemClickListener(new MenuItemActions(this, 0));
        menu.add(this.detailsLabel).setOnMenuItemClickListener(new MenuItemActions(this, 1));
        if (this.openWithLabel != null) {
            menu.add(this.openWithLabel).setOnMenuItemClickListener(new MenuItemActions(this, 2));
        }
    }
}
