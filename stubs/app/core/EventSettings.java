// Stand-in for a renamed class of the ads SDK (play-services-ads): a value a component provider is made with (event settings).
package app.core;

/** A provider input; the callers only pass it on. */
public class EventSettings {
}
