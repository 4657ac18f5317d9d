// Stand-in for a renamed class of the ads SDK (play-services-ads): one image entry of a native ad's attribution.
package app.core;

/** One attribution image entry; the callers only collect them. */
public class AttributionEntry {
}
