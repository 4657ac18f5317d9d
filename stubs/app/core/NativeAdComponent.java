// Stand-in for a renamed class of the ads SDK (play-services-ads): the component graph of a native ad load. Not rebuilt.
package app.core;

public class NativeAdComponent {
    public final Object[] parts;
    /** Gives the request tracing holder. */
    public Supplier tracer;
    /** Gives the load task. */
    public Supplier loader;

    public NativeAdComponent(Object parent, Object moduleHolder, Object module, Object strategy, Object listenerSet, Object options, Object dataSource, Object extra1, Object extra2) {
        this.parts = new Object[]{parent, moduleHolder, module, strategy, listenerSet, options, dataSource, extra1, extra2};
    }
}
