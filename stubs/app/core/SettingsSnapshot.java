// Stand-in for an unattributed settings object taken from a client config by ServiceBundle (no members are read).
package app.core;

/** The settings part of a client configuration. */
public class SettingsSnapshot {
}
