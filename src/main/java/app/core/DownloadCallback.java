package app.core;

import java.util.function.BiConsumer;

/**
 * Answer of a device to a request made for a recording; {@code accept(ok, detail)}.
 * <ul>
 *   <li>kind 0: "download-start" of a {@link DownloadState}: a refused or failed start ends the
 *   download with code 1; an accepted one goes on writing the received data;</li>
 *   <li>kind 1: "videoplayer-begin" of the remote {@link VideoPlayerFragment}: once the device
 *   plays the recording, the loading text is hidden.</li>
 * </ul>
 */
public class DownloadCallback implements BiConsumer {
    /** Result code of a download the device refused or could not start. */
    public static final int CODE_START_FAILED = 1;

    public final int kind;
    public final Object target;

    public DownloadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object ok, Object detail) {
        boolean success = Boolean.TRUE.equals(ok);
        if (this.kind == 0) {
            DownloadState state = (DownloadState) this.target;
            if (!success) {
                state.complete(CODE_START_FAILED);
            } else if (state.status == DownloadState.STATUS_WRITING) {
                if (detail instanceof org.json.JSONObject) {
                    state.serial = ((org.json.JSONObject) detail).optInt("serial", -1);
                }
                state.status = DownloadState.STATUS_WRITING;
                state.start();
            }
            return;
        }
        VideoPlayerFragment fragment = (VideoPlayerFragment) this.target;
        if (success && fragment.statusLayout != null) {
            fragment.statusLayout.setVisibility(android.view.View.GONE);
        }
    }
}
