// Stand-in for a renamed class of AndroidX activity: ActivityResultLauncher (starts the activity of a registered result contract).
package app.core;

public abstract class h1 {
    /** Launches with the given input. */
    public abstract void a(Object input);

    public abstract void unregister();
}
