// Stand-in for a renamed class of the ads SDK (play-services-ads): the SDK version information an overlay is started with.
package app.core;

/** SDK version information; the callers only pass it on. */
public class SdkVersionInfo {
}
