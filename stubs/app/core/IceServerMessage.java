// Stand-in for a renamed class of a generated protobuf-lite message (an element of the IceServerList message).
package app.core;

/** An element of IceServerList; its fields are not known to this copy (the message info is blank). */
public final class IceServerMessage extends GeneratedMessageBase {
}
