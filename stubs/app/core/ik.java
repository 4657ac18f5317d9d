// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.jvm.internal.CoroutineStackFrame (obfuscated name).
package app.core;

/** A frame of a suspended call stack; d() is the caller's frame. */
public interface ik {
    ik d();
}
