// Stand-in for a renamed class of the ads SDK (play-services-ads): the ad loader an ad-loader builder builds. The
// ads SDK is not rebuilt here: it holds its parts and loads nothing.
package app.core;

import android.content.Context;

/** A built ad loader: its context, session factory, collected settings and listener. */
public final class DelegatingResult extends Result {
    public final Context context;
    public final SessionFactory sessionFactory;
    public final ResultHolder settings;
    public final ConfigResolver config;
    public final IRecorderService listener;

    public DelegatingResult(Context context, SessionFactory sessionFactory, ResultHolder settings, ConfigResolver config,
            IRecorderService listener) {
        super(0);
        this.context = context;
        this.sessionFactory = sessionFactory;
        this.settings = settings;
        this.config = config;
        this.listener = listener;
    }
}
