// Stand-in for a renamed class of the bundled ExoPlayer (media3): CryptoInfo (the platform crypto info of an encrypted sample).
package app.core;

import android.media.MediaCodec;

public final class SecureBuffer {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
