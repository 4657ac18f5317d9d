// Stand-in for a renamed class of Guava: com.google.common.base.Function.
package app.core;

/** A function of one argument. */
public interface Function2 extends ElementTransform {
    @Override
    Object apply(Object input);
}
