package app.core;

/**
 * Told about the state of a WebRTC connection to a device. width and height give the size of the
 * remote video when it is known, otherwise null.
 */
public interface RtcListener {

    void onStateChanged(int state, Integer width, Integer height);
}
