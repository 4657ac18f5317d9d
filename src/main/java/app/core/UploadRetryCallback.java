package app.core;

import android.net.Uri;

import java.util.HashMap;

/**
 * Sends a Drive upload again after its lister authorized anew (the upload's answer, a
 * {@link TaggedHolder2} of kind 5, found the old token refused). With a new authorization the
 * same bytes go to the same address with the new token; without one, the upload's listener is
 * told it failed (see {@link DownloadCallback2}).
 */
public final class UploadRetryCallback implements Callback {
    public final TaggedHolder2 upload;

    public UploadRetryCallback(TaggedHolder2 upload) {
        this.upload = upload;
    }

    @Override
    public void onResult(Event result) {
        TaggedHolder2 upload = this.upload;
        // The old Authorization header is dropped, so the new token is the one sent.
        HashMap extraHeaders = new HashMap((HashMap) upload.extra);
        extraHeaders.remove("Authorization");
        DownloadCallback2 send = new DownloadCallback2((DriveFileLister) upload.extraTwo, (TaskExecutor) upload.payload,
                (ApiInfo) upload.primary, extraHeaders, (Uri) upload.secondary, (byte[]) upload.tertiary);
        send.accept(result.successful, result.flag);
    }
}
