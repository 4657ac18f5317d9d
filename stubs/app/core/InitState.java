// Stand-in for a renamed class of the bundled ads measurement SDK (OMID): its one-time init flag.
package app.core;

public final class InitState {
    public boolean initialized;
}
