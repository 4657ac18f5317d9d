package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The keystream that scrambles a nearby BLE advertisement. The advertiser ({@link BleTask} kind 0)
 * sends a random 16-bit seed in clear, followed by its payload combined with the keystream of that
 * seed; the scanner ({@link ScanCallbackImpl}) reads the seed and undoes it with the same call.
 * Both sides are this app, so this class alone decides the stream: block {@code i} is SHA-256 of
 * the two seed bytes (big-endian) followed by {@code i} as one byte, XORed into the data.
 */
public final class PayloadCipher implements KeyStream {
    private final byte[] seedBytes;

    private PayloadCipher(int seed) {
        this.seedBytes = new byte[] {(byte) ((seed >> 8) & 255), (byte) (seed & 255)};
    }

    /** The keystream of {@code seed}; only its low 16 bits count. */
    public static KeyStream forSeed(int seed) {
        return new PayloadCipher(seed);
    }

    @Override
    public void apply(byte[] data) {
        MessageDigest sha256;
        try {
            sha256 = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] block = null;
        for (int i = 0; i < data.length; i++) {
            int offset = i % 32;
            if (offset == 0) {
                sha256.reset();
                sha256.update(this.seedBytes);
                sha256.update((byte) (i / 32));
                block = sha256.digest();
            }
            data[i] ^= block[offset];
        }
    }
}
