/*
 * Casts each of a ClientConfig's three parts to its typed field. A part of the wrong type fails
 * here with ClassCastException.
 */
package app.core;

public final class ServiceBundle {
    public final SettingsSnapshot uploader;
    public final FrameSource connector;
    public final SessionConfig sink;

    public ServiceBundle(ClientConfig config) {
        this.uploader = (SettingsSnapshot)config.settings;
        this.connector = (FrameSource)config.frameSource;
        this.sink = (SessionConfig)config.sessionConfig;
    }
}
