// Stand-in for a renamed class of the ads SDK (play-services-ads): the builder of an ad component. Not rebuilt.
package app.core;

public class AdComponentBuilder {
    public int type;
    public Object module;

    /** The built component; the stand-in has none to build. */
    public Object build() {
        return null;
    }
}
