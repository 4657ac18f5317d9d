// Stand-in for an unattributed header object of a ConfigHolder2 (no members are read).
package app.core;

/** The header part of a configuration. */
public class ConfigHeader {
}
