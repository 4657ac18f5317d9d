package app.core;

/** Told when something about a WebRTC connection changed (state, pending offer). */
public interface ConnectionListener {

    void onChanged();
}
