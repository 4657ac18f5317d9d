// Stand-in for a renamed interface of the ads SDK (play-services-ads): makes the builder of an ad's component graph.
package app.core;

public interface AdComponentProvider {

    AdComponentBuilder newBuilder(AdRequestKey key);
}
