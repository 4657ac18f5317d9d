package app.core;

import android.util.Pair;

/**
 * Changed settings of the permanent recorder, as a viewer sends them ("permarecorder-settings-set");
 * a field left null is not changed. {@link #fps} holds the file length in nanoseconds and
 * {@link #consumers} the frame rate fraction, as the request handler fills them.
 */
public class RecorderSettings {
    public final int kind;
    public Boolean autostart;
    /** Local storage limit in bytes. */
    public Long remainingSpace;
    /** Cloud storage limit in bytes. */
    public Long totalSpace;
    /** Frame rate as (numerator, denominator). */
    public Pair consumers;
    /** Length of one recording file in nanoseconds. */
    public Long fps;
    public Integer recordingQuality;

    public RecorderSettings(int kind, boolean unused) {
        this.kind = kind;
    }
}
