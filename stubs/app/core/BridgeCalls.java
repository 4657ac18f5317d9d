// Stand-in for a renamed static helper of the ads SDK (play-services-ads): calls a function of an ad's JavaScript
// bridge. The ads SDK is not rebuilt: no ad web view runs, so nothing is called.
package app.core;

public final class BridgeCalls {

    private BridgeCalls() {
    }

    public static void invoke(Object target, String function, Object... arguments) {
    }
}
