package app.core;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects the values of a {@link StatusBroadcaster} before it is made; the broadcaster keeps
 * unmodifiable views of the sets and map.
 */
public final class StatusBuilder {
    public Object controller;
    public final Set bleManagers = new HashSet();
    public Parcelable messenger;
    public final Map extras = new HashMap();
    public int reason = 57;
    public final Set clientList = new HashSet();
    public Object config;
    public final Set blocked = new HashSet();
    public boolean paused;
    public int bleError;
}
