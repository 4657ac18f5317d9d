// Stand-in for a renamed class of the ads SDK (play-services-ads): the video options of a request as an overlay reads them (the requested orientation).
package app.core;

/** The requested orientation (0 any, 1 landscape, 2 portrait). */
public class ScreenOptions {
    public int orientation;
}
