// Stand-in for a renamed interface of AndroidX CameraX (camera-core): ExtendableBuilder (a builder exposing its mutable config).
package app.core;

public interface OptionsHolder {
    Config getConfig();
}
