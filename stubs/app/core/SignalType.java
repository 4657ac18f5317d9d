// Stand-in for a renamed class of the ads SDK (play-services-ads): the kinds of signal sources of an ad request.
package app.core;

public enum SignalType {
    GMS_SIGNALS,
    BUILD_URL,
    HTTP,
    PRE_PROCESS
}
