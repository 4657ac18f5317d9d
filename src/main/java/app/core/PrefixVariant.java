/*
 * Holds named variant constants whose toString is their text. It also serves as a JSON
 * serializable that writes its text as an error description inside a params object.
 */
package app.core;

import android.util.JsonWriter;

import java.io.IOException;

public final class PrefixVariant implements JsonSerializable {
    /**
     * Kind 0 and kind 1 constants reuse the names TINK, CRUNCHY and NO_PREFIX, so toString cannot
     * tell, e.g., TINK_VARIANT from TINK_VARIANT_ALT.
     */
    public static final PrefixVariant TINK_VARIANT = new PrefixVariant("TINK", 0);
    public static final PrefixVariant CRUNCHY_VARIANT = new PrefixVariant("CRUNCHY", 0);
    public static final PrefixVariant NO_PREFIX_VARIANT = new PrefixVariant("NO_PREFIX", 0);
    public static final PrefixVariant TINK_VARIANT_ALT = new PrefixVariant("TINK", 1);
    public static final PrefixVariant CRUNCHY_VARIANT_ALT = new PrefixVariant("CRUNCHY", 1);
    public static final PrefixVariant LEGACY_VARIANT = new PrefixVariant("LEGACY", 1);
    public static final PrefixVariant NO_PREFIX_VARIANT_ALT = new PrefixVariant("NO_PREFIX", 1);
    public final int kind;
    public String text;

    /**
     * Kind 3 makes toString use Object.toString, whatever text is later set to.
     */
    public PrefixVariant() {
        this.kind = 3;
    }

    @Override // app.core.JsonSerializable
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        Object state = NetworkDebugger.state;
        jsonWriter.name("params").beginObject();
        String description = this.text;
        if (description != null) {
            jsonWriter.name("error_description").value(description);
        }
        jsonWriter.endObject();
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return this.text;
            case 1:
                return this.text;
            default:
                return super.toString();
        }
    }

    public PrefixVariant(String str, int i) {
        this.kind = i;
        this.text = str;
    }
}
