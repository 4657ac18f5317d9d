// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.internal.MutablePropertyReference1Impl.
package app.core;

/** A reference to a mutable property of a class (read through the getter named by the signature). */
public class MutablePropertyRef extends ReflectiveField implements Interceptor {
    public MutablePropertyRef(Object container, String name, String signature) {
        super(container, name, signature);
    }
}
