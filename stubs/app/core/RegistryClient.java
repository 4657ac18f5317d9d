// Stand-in for a renamed class of Tink (tink-android): monitoring MonitoringClient (the no-op client when nothing is registered).
package app.core;

/** Receives monitoring events of keysets; this client records nothing. */
public class RegistryClient {
}
