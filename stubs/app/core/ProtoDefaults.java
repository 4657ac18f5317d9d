// Stand-in for a renamed class of protobuf-lite: the shared defaults holder initialized with the schema utilities.
package app.core;

/** Shared default objects of the protobuf runtime. */
public final class ProtoDefaults {
    public static final ProtoDefaults INSTANCE = new ProtoDefaults();

    private ProtoDefaults() {
    }
}
