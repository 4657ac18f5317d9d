// Stand-in for a renamed class of the ads SDK (play-services-ads): a request to bind the Custom Tabs service.
package app.core;

/**
 * target is the callback the Custom Tabs connection reports to once bound.
 */
public final class BindRequest {
    public final Object target;

    public BindRequest(Object target) {
        this.target = target;
    }
}
