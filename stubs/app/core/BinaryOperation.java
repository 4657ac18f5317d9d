// Stand-in for a renamed class of the Kotlin stdlib: the (R, Element) -> R operation of CoroutineContext.fold.
package app.core;

/** Combines an accumulated value with an element. */
public interface BinaryOperation {
    Object invoke(Object accumulated, Object element);
}
