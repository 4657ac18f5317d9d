// Stand-in for a renamed class of the Kotlin stdlib (kotlin.jvm.internal.Reflection): holds the reflection factory.
package app.core;

import kotlin.jvm.internal.ReflectionFactory;

/** The reflection factory Kotlin's lambda rendering goes through. */
public final class Reflection {

    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }
}
