// Stand-in for a renamed class of the Kotlin stdlib: kotlin.reflect.KCallable.
package app.core;

/** A callable (function or property) that can be reflected on. */
public interface CallableDescriptor {
    String getName();
}
