// Stand-in for a renamed class of protobuf-lite: Schema (per-message serialization logic).
package app.core;

/** Knows how to size and write messages of one type. */
public interface Schema {
    int getSerializedSize(Object message);
}
