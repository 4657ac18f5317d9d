// Stand-in for a renamed class of the ads SDK (play-services-ads): the options of the Safe Browsing reporter.
package app.core;

/** The account id reported with Safe Browsing reports (null for none). */
public class ReporterOptions {
    public String accountId;
}
