package app.core;

/** Receives the reader that measured a recording's duration. */
public interface DurationCallback {

    void onResult(Mp4DurationReader reader);
}
