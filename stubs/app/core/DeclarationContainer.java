// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.internal.ClassBasedDeclarationContainer.
package app.core;

/** A container of declarations backed by a Java class. */
public interface DeclarationContainer {
    Class getJavaClass();
}
