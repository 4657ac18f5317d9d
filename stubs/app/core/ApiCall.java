// Stand-in for a renamed class of Play services base (play-services-base): a queued API call (BaseImplementation.ApiMethodImpl as the queue sees it).
package app.core;

/** An API call; strictMode asks for the strict result checks. */
public class ApiCall {
    public boolean strictMode;
}
