// Stand-in for a renamed class of Firebase (firebase-common): DefaultHeartBeatController. Not rebuilt.
package app.core;

/** Heartbeat bookkeeping; this stand-in keeps none and always answers code 1 (no heartbeat to send). */
public class HeartbeatController implements HeartbeatSource {
    public int getHeartbeatCode() {
        return 1;
    }
}
