// Stand-in for a renamed interface of a bundled library: a resource closed when an operation fails.
package app.core;

public interface ResourceHandle extends AutoCloseable {

    @Override
    void close();
}
