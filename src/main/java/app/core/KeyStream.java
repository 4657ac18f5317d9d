package app.core;

/**
 * A keystream derived from a seed. apply combines the stream with data in place, so the same call
 * both encrypts and decrypts a BLE advertisement payload.
 */
public interface KeyStream {

    void apply(byte[] data);
}
