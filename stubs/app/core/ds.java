// Stand-in for a renamed interface of the bundled libraries: a callback that takes one listener object.
package app.core;

/** Takes a listener. */
public interface ds {
    void k(Object listener);
}
