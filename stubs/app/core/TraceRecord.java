// Stand-in for a renamed class of the ads SDK (play-services-ads): a finished trace record.
package app.core;

/** A finished trace; the no-op sink builds none. */
public class TraceRecord {
}
