// Stand-in for a renamed class of the ads SDK (play-services-ads): a value an ad signal pipeline is built with (dispatchers2).
package app.core;

/** A pipeline input; the callers only pass it on. */
public class Dispatchers2 {
}
