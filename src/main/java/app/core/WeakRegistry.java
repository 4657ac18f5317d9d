/*
 * A singleton holding a shared WeakHashMap; an entry goes away once its key is no longer reachable
 * elsewhere.
 */
package app.core;

import java.util.WeakHashMap;

public final class WeakRegistry
{
    public static final WeakRegistry INSTANCE;
    public static final WeakHashMap cache;
    static {
        INSTANCE = new WeakRegistry();
        cache = new WeakHashMap();
    }
}
