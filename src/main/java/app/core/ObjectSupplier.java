/*
 * Produces a value from the dispatcher's result, chosen by kind. Kind 0 parses the result's json
 * text into a JSONObject and returns null when parsing fails. Any other kind wraps the result in a
 * RequestWrapper. source.get runs on every call.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectSupplier implements ValueSupplier {
    public final int kind;
    public final DispatcherSupplier source;

    public ObjectSupplier(DispatcherSupplier dispatcherSupplier, int kind) {
        this.kind = kind;
        this.source = dispatcherSupplier;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                try {
                    return new JSONObject(this.source.get().json);
                } catch (JSONException e) {
                    return null;
                }
            default:
                return new RequestWrapper(this.source.get());
        }
    }
}
