// Stand-in for a renamed holder of Tink (HmacProtoSerialization): the two-way maps between the HMAC parameter
// enums and their proto enums.
package app.core;

public final class HmacSerializationMaps {

    /** Turns a parameter enum value into the proto enum value of the same meaning, matched by name. */
    public static final class EnumMapping {
        private final boolean prefix;

        EnumMapping(boolean prefix) {
            this.prefix = prefix;
        }

        public Object convert(Object value) {
            if (value == null) {
                throw new NullPointerException("value");
            }
            String name = value.toString();
            if (!this.prefix) {
                return HashAlgorithm.valueOf(name);
            }
            switch (name) {
                case "TINK":
                    return PrefixType.TINK;
                case "CRUNCHY":
                    return PrefixType.CRUNCHY;
                case "LEGACY":
                    return PrefixType.LEGACY;
                case "NO_PREFIX":
                case "RAW":
                    return PrefixType.RAW;
                default:
                    throw new IllegalArgumentException("Unable to convert output prefix " + name);
            }
        }
    }

    /** Hash types (SHA1 ... SHA512) to HashAlgorithm. */
    public static final EnumMapping hashAlgorithmMaps = new EnumMapping(false);
    /** Variants (TINK, CRUNCHY, LEGACY, NO_PREFIX) to PrefixType. */
    public static final EnumMapping outputPrefixMaps = new EnumMapping(true);

    private HmacSerializationMaps() {
    }
}
