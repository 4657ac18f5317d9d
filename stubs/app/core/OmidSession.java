// Stand-in for a renamed class of the bundled ads measurement SDK (OMID AdSession). Not rebuilt.
package app.core;

/** Plain stand-in: remembers whether the session was finished; measures nothing. */
public class OmidSession {
    public boolean finished;

    public void finishSession() {
        finished = true;
    }
}
