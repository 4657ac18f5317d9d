// Stand-in for a renamed protobuf message of a bundled library: one stored setting value.
package app.core;

/** A setting value stored into a settings message. */
public final class SettingValue {
    public final Object value;

    public SettingValue(Object value) {
        this.value = value;
    }
}
