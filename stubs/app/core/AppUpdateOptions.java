// Stand-in for the renamed update options of Play's in-app update library: the update type
// (0 flexible, 1 immediate) that a flow is asked for.
package app.core;

public class AppUpdateOptions {
    public final int appUpdateType;

    public AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions forType(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }
}
