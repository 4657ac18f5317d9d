// Stand-in for a renamed listener interface of the ads SDK (play-services-ads web view page load).
package app.core;

public interface PageLoadListener {

    void onPageLoaded(String url, int status, String detail, boolean finished);
}
