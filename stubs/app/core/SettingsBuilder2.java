// Stand-in for a renamed class of protobuf-javalite: the GeneratedMessageLite.Builder of a generated message.
package app.core;

/** Builder of one generated message type; adds nothing to Builder. */
public class SettingsBuilder2 extends Builder {
    public SettingsBuilder2(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
