// Stand-in for a renamed class of the ads SDK (play-services-ads): the token a callback host registers itself with.
package app.core;

/**
 * Identifies the host when its callback is registered (again) with the platform.
 */
public final class CallbackToken {
    public final CallbackHost host;

    public CallbackToken(CallbackHost host) {
        this.host = host;
    }
}
