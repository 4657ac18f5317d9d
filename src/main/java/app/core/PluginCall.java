package app.core;

/**
 * One call received over an RPC channel: the command name, the id the answer must carry and the
 * call's arguments (usually a JSONObject).
 *
 * <p>The decompiled code reads the id also as {@link #callbackId} and the arguments as
 * {@link #data}; both names are filled.
 */
public class PluginCall {
    public final String name;
    public final Object callId;
    public final Object callbackId;
    public final Object payload;
    public final Object data;

    public PluginCall(String name, String callId, Object payload) {
        this.name = name;
        this.callId = callId;
        this.callbackId = callId;
        this.payload = payload;
        this.data = payload;
    }

    @Override
    public String toString() {
        return "PluginCall{" + this.name + " #" + this.callId + "}";
    }
}
