// Stand-in for a renamed enum of a generated protobuf-lite message (an enum field type of ProtoMessage3).
package app.core;

/** An enum field type; its values are not known to this copy (the message info is blank). */
public enum ProtoEnumType {
}
