// Stand-in for a renamed class of the ads SDK (play-services-ads): the targeting of an ad (ad unit id and video options).
package app.core;

/** The ad unit id and video options of an ad. */
public class AdTargeting {
    public String adUnitId;
    public ScreenOptions videoOptions;
}
