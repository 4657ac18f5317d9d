// Stand-in for a renamed class of the ads SDK (play-services-ads): how a repeated CSI parameter value is merged.
package app.core;

/** Merges a new value of a parameter with the current one; DEFAULT keeps the new value. */
public class ParamValue {
    public static final ParamValue DEFAULT = new ParamValue();

    public String merge(String current, String value) {
        return value;
    }
}
