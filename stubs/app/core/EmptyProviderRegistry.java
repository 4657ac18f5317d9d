// Stand-in for a renamed class of the bundled protobuf-lite runtime: ManifestSchemaFactory's EMPTY_FACTORY (a
// message info factory that supports no type; the composite factory asks it last).
package app.core;

public final class EmptyProviderRegistry implements ProviderRegistry2 {
    public final int kind;

    public EmptyProviderRegistry(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasProvider(Class type) {
        return false;
    }

    @Override
    public ServiceProvider getProvider(Class type) {
        throw new IllegalStateException("This should never be called.");
    }
}
