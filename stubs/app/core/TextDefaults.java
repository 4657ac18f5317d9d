// Stand-in for the renamed lambdas of Compose UI's accessibility delegate that give an empty text when a node has none.
package app.core;

import kotlin.jvm.functions.Function0;

public final class TextDefaults {
    /** The old text of a text field that had none. */
    public static final Function0<Object> oldTextFallback = () -> new RichText("");
    /** The new text of a text field that has none. */
    public static final Function0<Object> newTextFallback = () -> new RichText("");
    /** The text of a selection change when the field has no text. */
    public static final Function0<Object> selectionTextFallback = () -> new RichText("");

    private TextDefaults() {
    }
}
