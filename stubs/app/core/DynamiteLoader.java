// Stand-in for a renamed class of Play services base (play-services-basement): DynamiteModule, which loads code
// shipped inside Google Play services. Not rebuilt here: no module is ever loaded.
package app.core;

import android.content.Context;
import android.os.IBinder;

/** A loaded Play services module. load always fails in this copy, so callers take their fallback. */
public final class DynamiteLoader {
    /** The version-choosing policy the callers pass. */
    public static final Object DEFAULT_POLICY = new Object();

    public final String moduleId;

    private DynamiteLoader(String moduleId) {
        this.moduleId = moduleId;
    }

    public static DynamiteLoader load(Context context, Object policy, String moduleId) throws DynamiteLoadException {
        throw new DynamiteLoadException("No module " + moduleId + " can be loaded");
    }

    /** The binder of className inside the module; never reached, as no module loads. */
    public final IBinder instantiate(String className) throws DynamiteLoadException {
        throw new DynamiteLoadException("Failed to instantiate module class: " + className);
    }
}
