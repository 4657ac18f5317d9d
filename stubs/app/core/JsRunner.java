// Stand-in for a renamed interface of the ads SDK (play-services-ads): runs a queued JavaScript call.
package app.core;

public interface JsRunner {

    void runJsCall();
}
