// Stand-in for a renamed class of the ads SDK (play-services-ads): the context of its device-signal collection
// (app context, executor, and the advertising-id client state the signal tasks read).
package app.core;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** Shared state of the signal tasks; the tasks read and update the fields directly. */
public class RequestConfig2 {
    public Context context;
    public ExecutorService executor;
    public boolean useAdvertisingClient;
    public boolean defaultExecution;
    public boolean advertisingClientRequested;
    public volatile AdvertisingClient advertisingClient;
    public volatile Future advertisingClientFuture;
}
