// Stand-in for a renamed interface of the ads SDK (play-services-ads): the factory of ad overlay components.
package app.core;

/** Builds the overlay component for a request with its config. */
public interface OverlayComponentFactory {
    OverlayComponent create(KeyedRequest request, RequestConfig config);
}
