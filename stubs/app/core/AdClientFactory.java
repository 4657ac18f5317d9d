// Stand-in for a renamed class of the ads SDK (play-services-ads): the factory of its remote clients. Not rebuilt.
package app.core;

public class AdClientFactory {
}
