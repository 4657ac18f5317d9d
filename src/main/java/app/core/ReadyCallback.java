package app.core;

/** Receives the ready event a camera connection request waited for. */
public interface ReadyCallback {

    void onResult(ReadyEvent event);
}
