// Stand-in for a renamed class of the ads SDK (play-services-ads request trace). Not rebuilt.
package app.core;

public class AdTrace {
}
