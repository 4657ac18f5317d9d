// Stand-in for an unattributed configuration object handed to LooperMonitor (no members are read).
package app.core;

/** Configuration of a looper monitor. */
public final class MonitorConfig {
}
