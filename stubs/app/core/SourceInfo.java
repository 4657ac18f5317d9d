// Stand-in for a renamed class of the ads SDK (play-services-ads): the source values of an ad response (two strings an overlay is started with).
package app.core;

/** The two source values of an ad response. */
public class SourceInfo {
    public String primaryValue;
    public String secondaryValue;
}
