// Stand-in for a renamed interface of the ads SDK (play-services-ads): IAppEventListener as another bundled copy names it.
package app.core;

/** Receives an app event (name and data) sent by an ad. */
public interface tB0 extends AdRequestInfo3 {
}
