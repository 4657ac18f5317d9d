// Stand-in for a renamed interface of protobuf-javalite: MessageLiteOrBuilder as one bundled copy names it.
package app.core;

/** A generated message (or its builder). */
public interface ProtoMessageOwner {
}
