// Stand-in for a renamed interface of a bundled library: a resource whose close may throw.
package app.core;

public interface ClosableResource extends AutoCloseable {

    @Override
    void close() throws Exception;
}
