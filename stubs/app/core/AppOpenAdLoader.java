// Stand-in for a renamed class of the ads SDK (play-services-ads): the app-open ad loader. Not rebuilt: a failure is only recorded.
package app.core;

/** Loads app-open ads; keeps the last load failure. */
public class AppOpenAdLoader {
    public ErrorParcel lastError;

    public static void onLoadFailed(AppOpenAdLoader loader, ErrorParcel error) {
        loader.lastError = error;
    }
}
