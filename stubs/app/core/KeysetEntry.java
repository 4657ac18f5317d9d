// Stand-in for a renamed class of Tink (tink-android): PrimitiveSet.Entry.
package app.core;

/** One key of a keyset: its primitive, id, status, type url and output prefix. */
public class KeysetEntry {
    public final Object primitive;
    public final int keyId;
    /** Proto status number: 2 enabled, 3 disabled, 4 destroyed. */
    public final int status;
    public final String typeUrl;
    public final OutputPrefixType prefixType;

    public KeysetEntry(Object primitive, int keyId, int status, String typeUrl, OutputPrefixType prefixType) {
        this.primitive = primitive;
        this.keyId = keyId;
        this.status = status;
        this.typeUrl = typeUrl;
        this.prefixType = prefixType;
    }
}
