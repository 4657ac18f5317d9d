// Stand-in for a renamed class of the ads SDK (play-services-ads): information an entry handler is made with.
package app.core;

/** Entry information; the callers only pass it on. */
public class EntryInfo {
}
