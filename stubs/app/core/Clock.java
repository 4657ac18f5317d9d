// Stand-in for a renamed class of the ads SDK (play-services-ads): its clock.
package app.core;

/** The clock ad timings are taken from. */
public class Clock extends TimeSource {
}
