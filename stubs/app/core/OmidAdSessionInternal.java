// Stand-in for a renamed class of the bundled ads measurement SDK (OMID): AdSessionInternal, a live ad session with
// the bridge its state is published through (the renamer called it Session, which is also the app's event log). Not rebuilt.
package app.core;

/** A registered ad session; bridge is where device state changes (volume) are sent. */
public class OmidAdSessionInternal extends OmidSession {
    public SessionBridge bridge;
}
