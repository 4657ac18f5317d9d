// Stand-in for a renamed holder of Compose UI semantics keys: semantics.SemanticsActions.
package app.core;

public final class SemanticsActionKeys {
    /** SetText: present when the node's text can be replaced. */
    public static final SemanticsKey setText = new SemanticsKey("SetText");

    private SemanticsActionKeys() {
    }
}
