// Stand-in for R8-merged composite registries of the bundled protobuf/Tink runtime: asks several registries in order.
package app.core;

/** The first registry that has a provider for a class answers for it. */
public final class CompositeRegistry implements ProviderRegistry2 {
    public final int kind;
    public final ProviderRegistry2[] registries;

    public CompositeRegistry(int kind, ProviderRegistry2[] registries) {
        this.kind = kind;
        this.registries = registries;
    }

    @Override
    public boolean hasProvider(Class type) {
        for (ProviderRegistry2 registry : registries) {
            if (registry.hasProvider(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ServiceProvider getProvider(Class type) {
        for (ProviderRegistry2 registry : registries) {
            if (registry.hasProvider(type)) {
                return registry.getProvider(type);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + type.getName());
    }
}
