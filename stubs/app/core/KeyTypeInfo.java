// Stand-in for a renamed class of Tink (tink-android): internal.LegacyKeyManagerImpl (a key type by its type url).
package app.core;

/** A key type: its kind, key class and type url. */
public final class KeyTypeInfo {
    public final int kind;
    public final Class keyClass;
    public final String typeUrl;

    public KeyTypeInfo(int kind, Class keyClass, String typeUrl) {
        this.kind = kind;
        this.keyClass = keyClass;
        this.typeUrl = typeUrl;
    }
}
