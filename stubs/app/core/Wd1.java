// Stand-in for a renamed interface of the bundled libraries: a listener told one int value in one of three ways.
package app.core;

/** Takes a value by one of three calls. */
public interface Wd1 {
    void k(int value);

    void B(int value);

    void f0(int value);
}
