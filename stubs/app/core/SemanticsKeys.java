// Stand-in for a renamed holder of Compose UI semantics keys: semantics.SemanticsProperties (the keys whose changes the accessibility delegate reports).
package app.core;

public final class SemanticsKeys {
    /** ContentDescription: the node's description (a CharSequence here). */
    public static final SemanticsKey contentDescription = new SemanticsKey("ContentDescription");
    /** StateDescription: the description of the node's state. */
    public static final SemanticsKey stateDescription = new SemanticsKey("StateDescription");
    /** EditableText: the text of an editable field, a RichText. */
    public static final SemanticsKey editableText = new SemanticsKey("EditableText");
    /** TextSelectionRange: the selection of an editable field, a SelectionRange. */
    public static final SemanticsKey textSelection = new SemanticsKey("TextSelectionRange");

    private SemanticsKeys() {
    }
}
