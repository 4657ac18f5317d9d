// Stand-in for a renamed class of the bundled Google libraries: one part of a client configuration (auth settings).
package app.core;

/** A part of a client configuration; the callers only hand it out. */
public class AuthConfig {
}
