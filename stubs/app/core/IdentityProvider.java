// Stand-in for an unattributed provider of identity hash codes.
package app.core;

/** Gives the identity hash of an object. */
public interface IdentityProvider {
    default int identityHashCode(Object instance) {
        return System.identityHashCode(instance);
    }
}
