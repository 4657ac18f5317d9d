// Stand-in for a renamed class of a bundled library: one named configuration entry with its provider and listeners.
package app.core;

import android.content.Context;

public final class ConfigEntry {
    public final Context context;
    public final String name;
    public final Object provider;
    public final Object listeners;

    public ConfigEntry(Context context, String name, Object provider, Object listeners) {
        this.context = context;
        this.name = name;
        this.provider = provider;
        this.listeners = listeners;
    }
}
