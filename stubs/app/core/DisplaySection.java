// Stand-in for a renamed class of a generated protobuf-lite message (a sub-message of the ads config message ConfigMessage4).
package app.core;

/** A sub-message of ConfigMessage4; its fields are not known to this copy (the message info is blank). */
public final class DisplaySection extends ProtoMessageBase {
}
