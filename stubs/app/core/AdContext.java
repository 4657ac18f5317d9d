// Stand-in for a renamed class of the ads SDK (play-services-ads): the context an ad is shown in. Not rebuilt.
package app.core;

public class AdContext {
}
