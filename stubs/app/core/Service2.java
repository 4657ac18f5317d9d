// Stand-in for an unattributed service type held by ValueHolder3 (no members are called).
package app.core;

/** A service kept in a ValueHolder3. */
public interface Service2 {
}
