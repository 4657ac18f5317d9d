/*
 * Produces a byte array from a call id, payload limit and payload.
 */
package app.core;

public interface ByteProvider {
    byte[] getBytes(int callId, int maxPayload, byte[] payload);
}
