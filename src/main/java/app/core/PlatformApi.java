/*
 * Static wrappers that each make one platform call: job content triggers, the audio timestamp, an
 * ICU UTC time zone, an empty crypto pattern, toolbar margins and HTTPS host checking on SSL
 * parameters. Callers reach these APIs through this class instead of calling them inline.
 */
package app.core;

import android.app.job.JobInfo;
import android.icu.util.TimeZone;
import android.media.AudioRecord;
import android.media.AudioTimestamp;
import android.media.MediaCodec;
import android.net.Uri;
import android.widget.Toolbar;

import javax.net.ssl.SSLParameters;

public abstract class PlatformApi {
    public static void setContentMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    /**
     * Passes 0, the monotonic timebase, and returns the status code from AudioRecord.getTimestamp;
     * timestamp is filled only on success.
     */
    public static int getAudioTimestamp(AudioRecord audioRecord, AudioTimestamp timestamp) {
        return audioRecord.getTimestamp(timestamp, 0);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        JobInfo.TriggerContentUri triggerUri = new JobInfo.TriggerContentUri(uri, flags);
        return triggerUri;
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    /**
     * Pattern with zero encrypted blocks and zero skipped blocks.
     */
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void doNothing() {
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void resetTitleMarginStart(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }

    /**
     * With HTTPS set, the TLS handshake checks that the server certificate matches the host name.
     */
    public static void setHttpsEndpointIdentification(SSLParameters parameters) {
        parameters.setEndpointIdentificationAlgorithm("HTTPS");
    }
}
