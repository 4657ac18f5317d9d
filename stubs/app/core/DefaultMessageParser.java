// Stand-in for a renamed class of protobuf-javalite: GeneratedMessageLite.DefaultInstanceBasedParser.
package app.core;

/** Parser that makes new messages from the default instance it was given. */
public class DefaultMessageParser implements MessageParser {
    public final GeneratedMessageBase defaultInstance;

    public DefaultMessageParser(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public DefaultMessageParser() {
        this(null);
    }
}
