// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.internal.ClassReference.
package app.core;

/** The Kotlin view of a Java class. */
public final class ClassRef implements DeclarationContainer {
    public final Class jClass;

    public ClassRef(Class jClass) {
        if (jClass == null) {
            throw new NullPointerException("jClass");
        }
        this.jClass = jClass;
    }

    @Override
    public Class getJavaClass() {
        return jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && ((ClassRef) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
