// Stand-in for a renamed static helper of Tink (tink-android): the KeyData.KeyMaterialType number of a key's material kind.
package app.core;

/** Proto numbers of key material types. */
public final class KeyMaterialTypes {

    public static final int UNKNOWN_KEYMATERIAL = 0;
    public static final int SYMMETRIC = 1;
    public static final int ASYMMETRIC_PRIVATE = 2;
    public static final int ASYMMETRIC_PUBLIC = 3;
    public static final int REMOTE = 4;

    private KeyMaterialTypes() {
    }

    /** The proto number of the type, given as a number or by name; 0 when unknown. */
    public static Integer toProto(Object type) {
        if (type instanceof Number) {
            return ((Number) type).intValue();
        }
        String name = String.valueOf(type);
        switch (name) {
            case "SYMMETRIC":
                return SYMMETRIC;
            case "ASYMMETRIC_PRIVATE":
                return ASYMMETRIC_PRIVATE;
            case "ASYMMETRIC_PUBLIC":
                return ASYMMETRIC_PUBLIC;
            case "REMOTE":
                return REMOTE;
            default:
                return UNKNOWN_KEYMATERIAL;
        }
    }
}
