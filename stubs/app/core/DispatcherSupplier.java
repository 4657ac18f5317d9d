// Stand-in for a renamed class of the ads SDK (play-services-ads): a dagger module of an ad component that
// provides the request configuration and the values of its parent graph.
package app.core;

/** Provides the request configuration of one ad component. */
public class DispatcherSupplier {
    /** A value the module was given (a name, an id, ...). */
    public static final class Holder {
        public Object value;
    }

    /** The parent graph node: its dispatch queue. */
    public static final class Parent {
        public Object dispatchQueue;
    }

    public final RequestConfig requestConfig;
    public final Holder holder = new Holder();
    public final Parent parent = new Parent();

    public DispatcherSupplier(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    public final RequestConfig get() {
        return this.requestConfig;
    }

    public final RequestConfig config() {
        return this.requestConfig;
    }

    public final RequestConfig provide() {
        return this.requestConfig;
    }
}
