// Stand-in for a renamed class of a generated protobuf-lite message (a sub-message of AnalysisSettingsProto).
package app.core;

/** A sub-message of AnalysisSettingsProto; its fields are not known to this copy (the message info is blank). */
public final class ConfigProto extends GeneratedMessage {
}
