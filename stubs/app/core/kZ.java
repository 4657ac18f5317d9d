// Stand-in for a renamed library interface: supplies a value.
package app.core;

public interface kZ {
    Object get();
}
