/*
 * Tracks one task of a CameraSession2 under a serial taken from the session's nextSerial counter.
 * cancel removes every handler callback and message posted with token, clears token, drops the
 * task from the session's tasks and then calls finish on callback.
 */
package app.core;

import android.net.Uri;

public final class ScheduledTask2 {
    public long scheduledTime;
    public Object token;
    public final int serial;
    public DownloadReader callback;
    public final CameraSession2 owner;

    public ScheduledTask2(CameraSession2 cameraSession2, Uri uri) {
        this.owner = cameraSession2;
        // Post-increment: the task takes the counter's current value and the session's counter
        // moves up by one, so consecutive tasks get consecutive serials.
        this.serial = cameraSession2.nextSerial++;
    }

    public final void cancel() {
        Object obj = this.token;
        CameraSession2 cameraSession2 = this.owner;
        Host2 host2 = cameraSession2.host;
        // removeCallbacksAndMessages matches by token; a null token removes everything queued on
        // that handler.
        host2.handler.removeCallbacksAndMessages(obj);
        this.token = null;
        cameraSession2.tasks.remove(this);
        DownloadReader task = this.callback;
        task.finish();
    }
}
