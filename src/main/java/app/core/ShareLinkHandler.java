package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import java.util.function.BiConsumer;

/**
 * Several small classes that the build merged into one.
 *
 * <ul>
 *   <li>the REST API connection of a screen ({@code new ShareLinkHandler(context, looper,
 *       account)}): the account, an {@link ApiClient} for it (as {@link #client} and
 *       {@link #connection}) and an executor on the screen's looper for the answers;</li>
 *   <li>a request callback ({@code new ShareLinkHandler(owner, target, extra, arg)}): what the
 *       answer of a request is handed to ({@link #target}) and what it needs ({@link #extra},
 *       {@link #arg}).</li>
 * </ul>
 */
public class ShareLinkHandler {
    public final Object context;
    /** Account the requests are made for. */
    public AccountInfo credentials;
    /** Same as {@link #credentials}. */
    public Object accountInfo;
    /** The API client ({@link ApiClient}), also under the name {@link #connection}. */
    public Object client;
    public Object connection;
    /** Executor on the owner's looper, for the answers. */
    public Object executor;
    /** Same as {@link #executor}. */
    public Object dispatcher;

    public Object owner;
    public Object target;
    public Object extra;
    public Object arg;

    /** Label of the app, once {@link #fetchAppName()} ran. */
    public String appName;

    public ShareLinkHandler(Context context, Looper looper, AccountInfo account) {
        this.context = context;
        this.credentials = account;
        this.accountInfo = account;
        ApiClient api = new ApiClient(context, looper);
        this.client = api;
        this.connection = api;
        TaskExecutor exec = new TaskExecutor(looper, true);
        this.executor = exec;
        this.dispatcher = exec;
    }

    public ShareLinkHandler(Object owner, Object target, Object extra, Object arg) {
        this.context = owner;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
        this.arg = arg;
    }

    /** Hands the result of the request to {@link #target} (a {@link BiConsumer}) as success. */
    public final void handle(Object result) {
        if (this.target instanceof BiConsumer) {
            ((BiConsumer) this.target).accept(Boolean.TRUE, result);
        }
    }

    /** Reads the app's label into {@link #appName}. */
    public final void fetchAppName() {
        if (!(this.context instanceof Context)) {
            return;
        }
        Context ctx = (Context) this.context;
        ApplicationInfo info = ctx.getApplicationInfo();
        this.appName = String.valueOf(ctx.getPackageManager().getApplicationLabel(info));
    }
}
