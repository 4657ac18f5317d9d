// Stand-in for a renamed class of Firebase (firebase-common): DefaultHeartBeatController (records on which days the
// SDK was used). Heart beats are not sent from this copy: the controller only holds what it was made with.
package app.core;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

/** The heart-beat controller of one Firebase app. */
public final class UsageReporter {
    public final Context context;
    public final String persistenceKey;
    public final Set consumers;
    public final Object userAgentProvider;
    public final Executor executor;

    public UsageReporter(Context context, String persistenceKey, Set consumers, Object userAgentProvider, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.executor = executor;
    }
}
