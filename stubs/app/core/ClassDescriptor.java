// Stand-in for a renamed interface of the Kotlin stdlib: kotlin.reflect.KClass, as tested on the owner of a property reference.
package app.core;

/** A Kotlin class used as the owner of a callable reference. */
public interface ClassDescriptor {
}
