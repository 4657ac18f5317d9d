// Stand-in for a renamed class of the bundled AndroidX lifecycle-viewmodel (CreationExtras).
package app.core;

import java.util.LinkedHashMap;

/** Extra values handed to a view model initializer, keyed by any object. */
public class InitializerExtras {
    public final LinkedHashMap map = new LinkedHashMap();

    public Object get(Object key) {
        return map.get(key);
    }
}
