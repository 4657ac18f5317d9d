// Stand-in for a renamed class of a generated protobuf-lite message (a sub-message type of ProtoMessage3).
package app.core;

/** A sub-message of ProtoMessage3; its fields are not known to this copy (the message info is blank). */
public final class ProtoMessageType extends GeneratedMessageBase {
}
