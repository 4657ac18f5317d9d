// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): a component-graph configuration (its
// root, base and extra providers and service group) merged with a trace configuration (package name and settings).
package app.core;

/** The providers of a component graph and the package/settings of a trace. */
public class ServiceConfig {
    public ContextSupplier rootSupplier;
    public ContextSupplier baseSupplier;
    public ContextSupplier extraSupplier;
    public ServiceGroup serviceGroup;
    public Object settings;
    public String packageName;

    public final String getPackageName() {
        return this.packageName;
    }
}
