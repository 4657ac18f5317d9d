// Stand-in for a renamed class of Guava / java.util.function: a one-argument function.
package app.core;

/** A function of one argument (also usable where java.util.function.Function is taken). */
public interface Function extends java.util.function.Function<Object, Object> {
    @Override
    Object apply(Object input);
}
