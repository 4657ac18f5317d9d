// Stand-in for a renamed class of the ads SDK (play-services-ads): the factory an ad-loader builder is made with.
package app.core;

/** The ad-loader factory; the callers only pass it on. */
public class SessionFactory {
}
