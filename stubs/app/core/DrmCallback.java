// Stand-in for a renamed interface of media3-exoplayer (ExoPlayer): MediaDrmCallback (performs the key requests of
// a DRM session).
package app.core;

import java.util.UUID;

public interface DrmCallback {
    /** Sends a key request for the DRM scheme {@code uuid} and returns the response. */
    byte[] executeKeyRequest(UUID uuid, byte[] request) throws Exception;
}
