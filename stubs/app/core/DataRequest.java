// Stand-in for a renamed class of media3-datasource (ExoPlayer): DataSpec, as read by the base data source.
package app.core;

import android.net.Uri;

public class DataRequest extends DataSpec {
    public DataRequest(Uri uri, long position, long length) {
        super(uri, position, length);
    }

    public DataRequest(DataSpec spec) {
        super(spec.uri, spec.position, spec.length);
    }
}
