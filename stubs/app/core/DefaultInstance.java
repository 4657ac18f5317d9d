// Stand-in for an unattributed default object shared through DefaultInstances.INSTANCE.
package app.core;

/** The shared default instance. */
public final class DefaultInstance {
}
