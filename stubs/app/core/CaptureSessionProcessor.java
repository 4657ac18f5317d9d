// Stand-in for a renamed interface of AndroidX CameraX (camera-core): SessionProcessor (a vendor extension that drives the capture session); only its class is used as an option type.
package app.core;

public interface CaptureSessionProcessor {
    /** Releases what the processor holds for the session. */
    void deInitSession();
}
