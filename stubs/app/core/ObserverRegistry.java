// Stand-in for a renamed class of Compose runtime: the owner of apply observers (keeps the main-thread checker they use).
package app.core;

/** Holds what apply observers need: the checker of the main thread. */
public class ObserverRegistry {
    public Object threadChecker = new MainThreadChecker();
}
