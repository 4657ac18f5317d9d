// Stand-in for a renamed class of protobuf-lite: MessageLite.
package app.core;

/** A message that can report its serialized size. */
public interface MessageLite {
    int getSerializedSize(Schema schema);
}
