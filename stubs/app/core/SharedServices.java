// Stand-in for a renamed holder of a Google library's default shared service instance handed to its tasks.
package app.core;

public final class SharedServices {
    public static final SharedService DEFAULT = new SharedService();

    private SharedServices() {
    }
}
