/*
 * Builder subclass that only passes its GeneratedMessageBase argument to Builder's constructor.
 */
package app.core;

public final class WrappedCallHandler extends Builder {
    public WrappedCallHandler(GeneratedMessageBase map) {
        super(map);
    }
}
