// Stand-in for a renamed class of Tink (tink-android): an R8-merged key creator lambda; kind selects the key type.
package app.core;

/** Creates keys for the key type selected by kind. */
public final class FallbackTemplate {
    public final int kind;

    public FallbackTemplate(int kind) {
        this.kind = kind;
    }
}
