// Stand-in for a renamed holder of the bundled protobuf-lite runtime: the shared empty UnknownFieldSetLite.
package app.core;

public final class UnknownFieldSetHolder {
    public static final UnknownFieldSet EMPTY = UnknownFieldSet.EMPTY;

    private UnknownFieldSetHolder() {
    }
}
