// Stand-in for a renamed class of the ads SDK (play-services-ads): an owner whose p component takes flag updates.
package app.core;

/** Holds the component (p) that DeferredBoolTask updates. */
public class kA0 {
    public Sz0 p = new Sz0();
}
