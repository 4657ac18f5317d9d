// Stand-in for a renamed class of the ads SDK (OMID): the device volume state shared with the ad sessions.
package app.core;

/** The last device volume and the registry of sessions told about it. */
public class VolumeState {
    public float volume;
    public CallbackRegistry registry;
}
