// Stand-in for a renamed R8-merged singleton: the ads SDK's client holder (its util, the loader callback and the
// client config) and Tink's MutableMonitoringRegistry (the registered monitoring client, if any).
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();
    public static final ClientRegistry instance = INSTANCE;
    /** The monitoring registry; reference holds the registered RegistryClient or null. */
    public static final ClientRegistry current = INSTANCE;
    /** The client used while none is registered; it records nothing. */
    public static final RegistryClient fallback = new RegistryClient();

    public final ClientUtil util = new ClientUtil();
    public final FolderLookupCallback callback = new FolderLookupCallback();
    public final ClientConfig config = new ClientConfig(0);
    public final AtomicReference reference = new AtomicReference();

    private ClientRegistry() {
    }
}
