// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.CoroutineContext (obfuscated name).
package app.core;

/** A coroutine context (obfuscated form). */
public interface ak {
}
