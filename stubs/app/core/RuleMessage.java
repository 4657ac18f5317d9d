// Stand-in for a renamed class of a generated protobuf-lite message (a rule sub-message of ProtoConfigMessage).
package app.core;

/** A sub-message of ProtoConfigMessage; its fields are not known to this copy (the message info is blank). */
public final class RuleMessage extends GeneratedMessageBase {
}
