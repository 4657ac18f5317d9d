// Stand-in for a renamed class of the ads SDK (play-services-ads): an owner whose c0 component takes flag updates.
package app.core;

/** Holds the component (c0) that DeferredBoolTask updates. */
public class iz0 {
    public Sz0 c0 = new Sz0();
}
