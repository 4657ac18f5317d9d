package app.core;

/** Told when the camera service's settings changed; token identifies the new settings state. */
public interface SettingsListener {

    void onSettingsChanged(Object token);
}
