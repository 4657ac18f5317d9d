// Stand-in for a renamed class of the ads SDK (play-services-ads): the settings an ad loader is created with.
package app.core;

/** Settings of an ad loader; the callers only pass it on. */
public class AdSettings {
}
