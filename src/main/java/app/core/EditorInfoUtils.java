/*
 * Assigns the given MIME type array directly to an EditorInfo's contentMimeTypes field.
 */
package app.core;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoUtils {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
