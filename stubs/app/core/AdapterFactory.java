// Stand-in for a renamed class of the ads SDK (play-services-ads): the adapter creator a remote ads client is made with.
package app.core;

/** Creates mediation adapters; the callers only pass it on. */
public class AdapterFactory {
}
