// Stand-in for a renamed class of protobuf-javalite: the DefaultInstanceBasedParser of ConfigMessage2.
package app.core;

/** Parser of ConfigMessage2. */
public final class ConfigMessage2DefaultMessageParser extends DefaultMessageParser {
    public ConfigMessage2DefaultMessageParser() {
        super();
    }
}
