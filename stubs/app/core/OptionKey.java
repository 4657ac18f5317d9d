// Stand-in for a renamed class of AndroidX CameraX (camera-core): Config.Option (the id, value class and token of a configuration option).
package app.core;

import java.util.Objects;

/**
 * Names one configuration option. Two keys are equal when id, value class and token are.
 */
public final class OptionKey {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public OptionKey(String id, Class valueClass, Object token) {
        if (id == null || valueClass == null) {
            throw new NullPointerException("Null id or valueClass");
        }
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    public static OptionKey create(String id, Class valueClass) {
        return new OptionKey(id, valueClass, null);
    }

    public static OptionKey create(String id, Class valueClass, Object token) {
        return new OptionKey(id, valueClass, token);
    }

    public String getId() {
        return id;
    }

    public Class getValueClass() {
        return valueClass;
    }

    public Object getToken() {
        return token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionKey)) {
            return false;
        }
        OptionKey that = (OptionKey) other;
        return id.equals(that.id) && valueClass.equals(that.valueClass) && Objects.equals(token, that.token);
    }

    @Override
    public int hashCode() {
        return ((id.hashCode() ^ 1000003) * 1000003 ^ valueClass.hashCode()) * 1000003 ^ (token == null ? 0 : token.hashCode());
    }

    @Override
    public String toString() {
        return "Option{id=" + id + ", valueClass=" + valueClass + ", token=" + token + "}";
    }
}
