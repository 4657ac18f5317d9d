// Stand-in for a renamed class of the ads SDK (play-services-ads): client utilities held by its client registry.
package app.core;

/** Client utilities; the callers only hold them. */
public class ClientUtil {
}
