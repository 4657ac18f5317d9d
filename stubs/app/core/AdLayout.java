// Stand-in for a renamed class of the ads SDK (play-services-ads): the video/layout options of an ad request.
package app.core;

/** Video and layout options; the callers only pass them on. */
public class AdLayout {
}
