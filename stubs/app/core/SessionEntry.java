// Stand-in for a renamed class of the ads SDK (play-services-ads): one entry of an ad session's timing (start and stop times).
package app.core;

/** An entry of a session: when it started and stopped (elapsedRealtime, -1 when unset). */
public final class SessionEntry {
    public final SessionListener owner;
    public long startedAt = -1L;
    public long stoppedAt = -1L;

    public SessionEntry(SessionListener owner) {
        this.owner = owner;
    }
}
