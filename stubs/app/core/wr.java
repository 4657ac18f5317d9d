// Stand-in for a renamed library interface: told the boolean outcome of an operation.
package app.core;

public interface wr {
    void d(boolean result);
}
