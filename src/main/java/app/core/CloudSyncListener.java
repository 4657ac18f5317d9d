/*
 * Handles the finished result of a cloud sync by turning its code into an error label, formatting
 * a message with elapsed time, label and code, and dispatching it as a "cloud" log record through
 * the manager's dispatcher. It then marks the manager as no longer syncing and, if another sync
 * was requested meanwhile, posts a new SyncRunnable with argument 2 on the manager's handler. The
 * elapsed time is the current SystemClock.elapsedRealtime reading minus startElapsedMs, so the
 * start value must come from that same clock.
 */
package app.core;

import android.os.SystemClock;
import android.text.format.DateUtils;

import enstone.camg.app.R;


import java.util.Locale;
import java.util.function.Consumer;

public final class CloudSyncListener implements Consumer {
    public final CloudSaveManager target;
    public final long startElapsedMs;

    public CloudSyncListener(CloudSaveManager target, long startElapsedMs) {
        this.target = target;
        this.startElapsedMs = startElapsedMs;
    }

    @Override
    public final void accept(Object obj) {
        int level;
        StatusResult result = (StatusResult) obj;
        CloudSaveManager manager = this.target;

        long elapsedMs = SystemClock.elapsedRealtime() - this.startElapsedMs;
        // Only whole seconds are passed, so for example 125400 ms becomes 125 s, which
        // DateUtils.formatElapsedTime renders as 2 minutes 5 seconds.
        String durationText = DateUtils.formatElapsedTime(elapsedMs / 1000);
        int code = result.code;

        String errorText;
        // Codes -2, -1 and 0 are matched first, and these same three are the only ones logged at
        // level 0 below; 0 gets an empty label.
        if (code == -2) {
            errorText = "noCloudAccount";
        } else if (code == -1) {
            errorText = "aborted";
        } else if (code == 0) {
            errorText = "";
        } else {
            switch (code) {
                case -23:
                    errorText = "localApiReadFileError";
                    break;
                case -22:
                    errorText = "localApiDeleteFileError";
                    break;
                case -21:
                    errorText = "localApiOpenFileError";
                    break;
                case -20:
                    errorText = "localApiListFilesError";
                    break;
                default:
                    // Codes not listed in either switch, such as -18, -19, -5 to -9 or any
                    // positive value, end with the label "unknown".
                    switch (code) {
                        case -17:
                            errorText = "gdriveAccessLost";
                            break;
                        case -16:
                            errorText = "gdriveApiUploadKeepWantingToRetry";
                            break;
                        case -15:
                            errorText = "gdriveApiCreateUploadError";
                            break;
                        case -14:
                            errorText = "gdriveApiUploadFileError";
                            break;
                        case -13:
                            errorText = "gdriveOutOfSpace";
                            break;
                        case -12:
                            errorText = "gdriveApiDeleteFilesError";
                            break;
                        case -11:
                            errorText = "gdriveApiCreateFileError";
                            break;
                        case -10:
                            errorText = "gdriveApiListFilesError";
                            break;
                        case -9:
                        case -8:
                        case -7:
                        case -6:
                        case -5:
                            errorText = "unknown";
                            break;
                        case -4:
                            Locale locale = Locale.ENGLISH;
                            // Code -4 embeds the result's detail value in hexadecimal, for example
                            // detail 255 becomes "ff" inside the brackets.
                            String detail = Long.toHexString(result.detail);
                            errorText = DialogUtils.concat("masterServerError[", detail, "]");
                            break;
                        case -3:
                            errorText = "masterServerConnectionLost";
                            break;
                        default:
                            errorText = "unknown";
                            break;
                    }
            }
        }

        if (code == -2 || code == -1 || code == 0) {
            level = 0;
        } else {
            level = 20;
        }

        Object[] formatArgs = new Object[3];
        formatArgs[0] = durationText;
        formatArgs[1] = errorText;
        formatArgs[2] = Integer.valueOf(code);

        // The string resource receives the formatted duration, the label and the raw integer code
        // as its three format arguments.
        String msg = manager.context.getString(R.string.events_cloud_sync_finished, formatArgs);

        LogRecord logRecord = new LogRecord(level, msg, "cloud");
        AlarmController dispatcher = manager.eventDispatcher;
        dispatcher.dispatch(logRecord);

        // The syncing flag is cleared before a pending request is re-posted, so the manager is
        // idle again when that queued runnable runs.
        manager.syncing = false;
        if (manager.syncPending) {
            // The pending flag is reset before posting, so one queued request yields exactly one
            // follow-up run.
            manager.syncPending = false;
            Runnable runnable = new SyncRunnable(manager, 2);
            manager.postHandler.post(runnable);
        }
    }

    public final Consumer andThen(Consumer consumer) {
        // Uses the default Consumer.andThen, which runs this listener first and then the given
        // consumer with the same argument.
        return Consumer.super.andThen(consumer);
    }
}
