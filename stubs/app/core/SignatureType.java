// Stand-in for a renamed class of firebase-encoders-proto: Protobuf.IntEncoding.
package app.core;

/** How a protobuf integer field is encoded. */
public enum SignatureType {
    DEFAULT,
    SIGNED,
    FIXED
}
