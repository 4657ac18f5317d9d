package app.core;

import android.os.Binder;

/**
 * Binder of the REST API service ({@link RegistryService}) for the app's own components: they
 * bind it to learn that the service runs; {@link #getService()} gives the service when known.
 */
public class RegistryBinder extends Binder {
    public final RegistryService service;

    public RegistryBinder() {
        this.service = null;
    }

    public RegistryBinder(RegistryService service) {
        this.service = service;
    }

    /** The bound service, or null when the binder was made without it. */
    public RegistryService getService() {
        return this.service;
    }
}
