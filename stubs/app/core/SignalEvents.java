// Stand-in for a renamed static helper of the ads SDK (play-services-ads): reports a signal event with its
// key-value pairs to the SDK's event reporter. The ads SDK is not rebuilt: nothing is sent.
package app.core;

public final class SignalEvents {

    private SignalEvents() {
    }

    public static void report(Object reporter, String event, Object... pairs) {
    }
}
