package app.core;

/** Receives the result code of a recording start request. */
public interface ResultCallback4 {

    void accept(RecordingResultCode result);
}
