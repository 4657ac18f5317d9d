// Stand-in for a renamed class of the ads SDK (play-services-ads): one of the services of its service container.
package app.core;

/** A container service; the callers only create it. */
public class ClockSkewSource {
}
