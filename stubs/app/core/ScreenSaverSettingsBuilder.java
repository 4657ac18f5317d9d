// Stand-in for a renamed class of protobuf-javalite: the GeneratedMessageLite.Builder of a generated message.
package app.core;

/** Builder of one generated message type; adds nothing to Builder. */
public class ScreenSaverSettingsBuilder extends Builder {
    public ScreenSaverSettingsBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
