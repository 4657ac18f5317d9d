package app.core;

/**
 * The camera's own perma-recorder settings, as its storage limit fields see them: the camera
 * service client the changes are sent through, the id this screen is known by at the service, and
 * whether the screen is still filling in the values it got (changes made then are not sent).
 */
public class SettingsPanel {
    public CameraClient client;
    public String instanceId;
    public boolean bindingInProgress;
}
