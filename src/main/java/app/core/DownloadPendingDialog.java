/*
 * Alert dialog whose content is an inflated layout holding a RecyclerView. The list is vertical,
 * fed by a RecordingsAdapter and separated by the theme's list divider. pendingDownloads starts as
 * an empty LinkedList. The owner screen fills listener and executor after construction.
 */
package app.core;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.LinkedList;

public final class DownloadPendingDialog extends AlertDialog {
    public final View contentView;
    public MultiRoleAdapter downloadConfig;
    public TaskExecutor dialogSettings;
    /** Gets the clicks on the rows; set by the owner screen. */
    public MultiRoleAdapter listener;
    /** Executor the row actions run on; set by the owner screen. */
    public TaskExecutor executor;
    public final LinkedList pendingDownloads;
    public final RecordingsAdapter adapter;

    /**
     * The adapter gets this dialog before pendingDownloads is assigned, so it must not read that
     * list while the constructor is still running.
     */
    public DownloadPendingDialog(arm dialogContext) {
        super(dialogContext);
        final View content = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_download_pending_remote, null, false);
        contentView = content;

        final LinearLayoutManager listLayout = new LinearLayoutManager(dialogContext, LinearLayoutManager.VERTICAL, false);
        final RecordingsAdapter recordingsAdapter = new RecordingsAdapter(this, 5);
        adapter = recordingsAdapter;
        final DividerDecoration dialogDivider = new DividerDecoration(dialogContext);
        // Reads the listDivider drawable from the current theme into the divider decoration.
        final TypedArray attributes = dialogContext.obtainStyledAttributes(new int[] { android.R.attr.listDivider });
        final Drawable divider = attributes.getDrawable(0);
        // Throws if the theme defines no list divider, so construction fails rather than drawing
        // rows without separators.
        Objects.requireNonNull(divider);
        // Recycled only after the drawable has been taken out; the TypedArray must not be read
        // afterwards.
        attributes.recycle();
        dialogDivider.divider = divider;

        final RecyclerView recyclerview = (RecyclerView)content.findViewById(R.id.remote_downloads_dialog_recyclerview);
        recyclerview.setLayoutManager(listLayout);
        recyclerview.setAdapter(recordingsAdapter);
        recyclerview.addItemDecoration(dialogDivider);
        final LinkedList downloadsList = new LinkedList();
        pendingDownloads = downloadsList;
        // The view is set here, before the dialog can be shown, because AlertDialog only takes a
        // custom view before show.
        setView(content);
    }
}
