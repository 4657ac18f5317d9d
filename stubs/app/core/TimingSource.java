// Stand-in for a renamed class of a bundled SDK: owns the recorder that timing samples go to.
package app.core;

/** Holds the recorder that durations and timed events are written to. */
public final class TimingSource {
    public final Recorder recorder;

    /** Records timing samples. */
    public interface Recorder {

        void recordDuration(long durationMs, int code);

        void recordEvent(int code, long durationMs, Object first, Object second, String message);
    }

    public TimingSource(Recorder recorder) {
        this.recorder = recorder;
    }
}
