// Stand-in for a renamed static helper of CameraX (OptionsBundle.from): an immutable copy of a config's options.
package app.core;

public final class OptionsSnapshot {

    private OptionsSnapshot() {
    }

    public static OptionsFactory copyOf(Resolution config) {
        return OptionsFactory.from(config);
    }
}
