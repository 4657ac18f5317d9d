// Stand-in for a renamed interface of the bundled libraries: a listener told one int value.
package app.core;

/** Takes a value. */
public interface ri1 {
    void X0(int value);
}
