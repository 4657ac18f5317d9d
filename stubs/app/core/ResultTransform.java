// Stand-in for a renamed interface of Guava as bundled in the ads SDK: Function (a step of a future chain).
package app.core;

/** Turns the value of one step into the value of the next. */
public interface ResultTransform {
    Object apply(Object input);
}
