// Stand-in for a renamed R8-merged class: the app's asynchronous download writer (output stream, writer thread,
// pending chunks), appcompat's ActionMode callback wrapper (callback, context, cached mode wrappers, menu cache),
// an emoji lookup holder (payload) and the ads SDK's network debug event (URL, method, headers, body). Each caller
// uses the members of its own role.
package app.core;

import android.content.Context;
import android.os.HandlerThread;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

public class AsyncStream {
    /** Download-writer role. */
    public OutputStream stream;
    public HandlerThread thread;
    /** The chunks being written, by request (a HashMap). */
    public Object pending;

    /** Action-mode role: the wrapped callback, the context, the mode wrappers made so far and the menu cache. */
    public Object callback;
    public Context context;
    public final ArrayList<ActionModeHolder> modeWrappers = new ArrayList<>();
    public Object menuCache;

    /** Lookup-holder role. */
    public Object payload;

    /** Network-event role. */
    public final String url;
    public final String method;
    public final Map headers;
    public final byte[] data;

    public AsyncStream() {
        this(null, null, null, null);
    }

    public AsyncStream(String url, String method, Map headers, byte[] data) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.data = data;
    }

    /** The wrapper of mode: the one made before for it, else a new one that is kept. */
    public final ActionModeHolder wrapActionMode(ActionModeHandle mode) {
        for (ActionModeHolder wrapper : this.modeWrappers) {
            if (wrapper != null && wrapper.wrapped == mode) {
                return wrapper;
            }
        }
        ActionModeHolder wrapper = new ActionModeHolder(this.context, mode);
        this.modeWrappers.add(wrapper);
        return wrapper;
    }
}
