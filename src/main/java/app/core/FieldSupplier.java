/*
 * Returns one config of the owning ClientConfig chosen by kind: 0 gives authConfig, 1 gives
 * storageConfig and any other value gives networkConfig, read from the owner at each get.
 */
package app.core;

public final class FieldSupplier implements ValueSupplier {
    public final int kind;
    public final ClientConfig owner;

    public FieldSupplier(ClientConfig clientConfig, int kind) {
        this.kind = kind;
        this.owner = clientConfig;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (AuthConfig) this.owner.authConfig;
            case 1:
                return (StorageConfig) this.owner.storageConfig;
            default:
                return (NetworkConfig) this.owner.networkConfig;
        }
    }
}
