// Stand-in for a renamed class of Tink (tink-android): internal.EnumTypeProtoConverter (two maps that convert in both directions).
package app.core;

import java.security.GeneralSecurityException;
import java.util.Map;

/** Converts values one way with the first map and back with the second. */
public final class TypedMapPair {
    public final Map forward;
    public final Map backward;

    public TypedMapPair(Map forward, Map backward) {
        this.forward = forward;
        this.backward = backward;
    }

    public Object convert(Object value) throws GeneralSecurityException {
        Object result = forward.get(value);
        if (result == null) {
            throw new GeneralSecurityException("Unable to convert object enum: " + value);
        }
        return result;
    }

    public Object convertBack(Object value) throws GeneralSecurityException {
        Object result = backward.get(value);
        if (result == null) {
            throw new GeneralSecurityException("Unable to convert proto enum: " + value);
        }
        return result;
    }
}
