// Stand-in for a renamed class of the ads SDK (play-services-ads): loads its JavaScript engine. Not rebuilt.
package app.core;

/** Plain stand-in: counts load requests and loads nothing. */
public class EngineLoader {
    public int loadCount;

    public void load() {
        loadCount++;
    }
}
