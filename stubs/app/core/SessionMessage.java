// Stand-in for an unattributed one-way message delivered to a SessionCallback (no members are read).
package app.core;

/** A message of a session. */
public class SessionMessage {
}
