// Stand-in for a renamed class of Guava / java.util.function: a one-argument function.
package app.core;

/** A function of one argument. */
public interface Function {
    Object apply(Object input);
}
