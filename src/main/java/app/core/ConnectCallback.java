package app.core;

/**
 * Connection callback of a {@link CameraClient} built with flags 1 (kind 16): the same callback as
 * {@link BindCallback}; once the service is bound, the client talks to it through a messenger on
 * its binder and registers itself; when the connection goes, the messenger is dropped.
 */
public class ConnectCallback extends BindCallback {
    public ConnectCallback(int kind, CameraClient client) {
        super(kind, client);
    }
}
