// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.Continuation (obfuscated name).
package app.core;

/** A continuation: its context and h(result) to resume it. */
public interface Jj {
    ak getContext();

    void h(Object result);
}
