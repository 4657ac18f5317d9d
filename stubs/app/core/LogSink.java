// Stand-in for a renamed interface of the ads SDK (play-services-ads): a timing recorder for a start time.
package app.core;

/**
 * Records the time since start (milliseconds) with a value, or with a message and a value.
 */
public interface LogSink {

    void recordInt(long start, int value);

    void recordString(long start, String message, int value);
}
