// Stand-in for a renamed interface of the ads SDK (play-services-ads): listener for the steps of an ad session (prepare, entry start, stop, finish).
package app.core;

public interface ClickHandler3 {
    void onPrepare();

    void onEntryStart();

    void onStopped();

    void onFinish();
}
