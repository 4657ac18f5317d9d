// Stand-in for a renamed class of the ads SDK (play-services-ads ad load request). Not rebuilt.
package app.core;

public abstract class AdLoadRequest {
}
