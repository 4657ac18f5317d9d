// Stand-in bridge into the bundled AppCompat widgets: the app's merged copies of their runnables (TaskRunnable kinds
// 8 and 17) reach the drop-down list's pending hover check and the search text field's pending soft-input request
// through it.
package androidx.appcompat.widget;

import android.widget.ListView;

import java.lang.reflect.Field;

public final class AppCompatWidgetAccess {

    private AppCompatWidgetAccess() {
    }

    /** Forgets the drop-down list's posted hover check (a list of another kind is left alone). */
    public static void clearResolveHoverRunnable(ListView list) {
        if (list instanceof DropDownListView) {
            ((DropDownListView) list).mResolveHoverRunnable = null;
        }
    }

    /** Updates the drop-down list's drawable state (and its selector) to its current hover state. */
    public static void drawableStateChanged(ListView list) {
        if (list instanceof DropDownListView) {
            ((DropDownListView) list).drawableStateChanged();
        }
    }

    /** Whether the search field still has to show the soft keyboard (false when it cannot be read). */
    public static boolean hasPendingShowSoftInput(SearchView.SearchAutoComplete field) {
        try {
            return pendingShowSoftInputField().getBoolean(field);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    /** Sets or clears the search field's pending request to show the soft keyboard. */
    public static void setPendingShowSoftInput(SearchView.SearchAutoComplete field, boolean pending) {
        try {
            pendingShowSoftInputField().setBoolean(field, pending);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Nothing pending can be recorded; the keyboard was already asked for by the caller.
        }
    }

    private static Field pendingShowSoftInputField() throws NoSuchFieldException {
        Field field = SearchView.SearchAutoComplete.class.getDeclaredField("mHasPendingShowSoftInputRequest");
        field.setAccessible(true);
        return field;
    }
}
