// Stand-in for a renamed class of media3-datasource (ExoPlayer): DefaultDataSource.Factory, R8-merged (kind picks the merged role).
package app.core;

import android.content.Context;

/** Factory of the default data sources of the app's context; the media source factory creates one. */
public final class DefaultDataSourceFactory {
    public final Context context;
    public final int kind;

    public DefaultDataSourceFactory(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }
}
