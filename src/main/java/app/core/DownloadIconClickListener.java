package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Click on the icon of a row of the pending downloads dialog ({@link RecordingsAdapter} view
 * type 5). Mode 0 (finished download) opens the downloaded file; mode 1 (download in progress)
 * asks for the download to be cancelled.
 */
public final class DownloadIconClickListener implements View.OnClickListener {
    private static final String TAG = "DownloadIconClick";

    /** Cancels a download; implemented by the listener the owner screen sets on the dialog. */
    public interface CancelHandler {
        void cancelDownload(CacheKey download);
    }

    public final RecordingsAdapter adapter;
    public final CacheKey download;
    /** 0 open the file, 1 cancel the download. */
    public final int mode;

    public DownloadIconClickListener(RecordingsAdapter adapter, CacheKey download, int mode) {
        this.adapter = adapter;
        this.download = download;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (this.mode == 0) {
            open(view.getContext());
        } else {
            cancel();
        }
    }

    private void open(Context context) {
        UriFileRef file = this.download.payload.fileRef;
        Uri uri = file.uri;
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = context.getContentResolver().getType(uri);
        intent.setDataAndType(uri, type != null ? type : "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, file.name, Toast.LENGTH_SHORT).show();
        }
    }

    private void cancel() {
        Object host = this.adapter.data;
        if (!(host instanceof DownloadPendingDialog)) {
            return;
        }
        DownloadPendingDialog dialog = (DownloadPendingDialog) host;
        Object listener = dialog.listener;
        if (!(listener instanceof CancelHandler)) {
            Log.w(TAG, "no cancel handler for " + this.download.key);
            return;
        }
        CacheKey download = this.download;
        Runnable task = () -> ((CancelHandler) listener).cancelDownload(download);
        if (dialog.executor != null) {
            dialog.executor.execute(task);
        } else {
            task.run();
        }
    }
}
