// Stand-in for a renamed class of the ads SDK (play-services-ads): the ad overlay that offline utils parameters refer to.
package app.core;

/** An ad overlay; compared by identity. */
public class AdOverlay {
}
