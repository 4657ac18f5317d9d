// Stand-in for a renamed class of the bundled ads measurement SDK (OMID): the holder of the application context
// OMID works with (the renamer called it GestureHandler, which is also the pan/zoom gesture class). Not rebuilt.
package app.core;

import android.content.Context;

/** One holder per process; the OMID activation (StartupInitializer.create) sets the application context. */
public final class OmidContextHolder {
    public static final OmidContextHolder instance = new OmidContextHolder();

    public Context context;

    private OmidContextHolder() {
    }
}
