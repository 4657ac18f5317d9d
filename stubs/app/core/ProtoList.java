// Stand-in for a renamed interface of protobuf-javalite: Internal.ProtobufList as another bundled copy names it.
package app.core;

/** A repeated field of a generated message. */
public interface ProtoList extends MessageList {
}
