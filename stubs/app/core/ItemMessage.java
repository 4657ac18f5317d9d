// Stand-in for a renamed class of a generated protobuf-lite message (a sub-message of another generated message).
package app.core;

/** A sub-message; its fields are not known to this copy (the message info is blank). */
public final class ItemMessage extends GeneratedMessageBase {
}
