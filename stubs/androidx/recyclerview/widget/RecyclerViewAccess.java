// Stand-in bridge into AndroidX RecyclerView: the app's merged copy of the RecyclerView's child-helper
// callback (MultiHolder) reaches the RecyclerView's own callback (package-private) through it.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public final class RecyclerViewAccess {

    private RecyclerViewAccess() {
    }

    /** Adds the child at the raw index and tells the adapter and the listeners it was attached. */
    public static void addView(RecyclerView recyclerView, View child, int index) {
        recyclerView.mChildHelper.mCallback.addView(child, index);
    }

    /**
     * Attaches a detached child again at the raw index; a child that is neither detached nor
     * ignored is refused with IllegalArgumentException.
     */
    public static void attachViewToParent(RecyclerView recyclerView, View child, int index, ViewGroup.LayoutParams params) {
        recyclerView.mChildHelper.mCallback.attachViewToParent(child, index, params);
    }

    /** Detaches the child at the raw index for the time being; detaching twice is refused. */
    public static void detachViewFromParent(RecyclerView recyclerView, int index) {
        recyclerView.mChildHelper.mCallback.detachViewFromParent(index);
    }

    /**
     * Keeps the child's accessibility importance (or the pending one) for later and hides its
     * descendants from accessibility; while a layout is computed the change waits.
     */
    public static void onEnteredHiddenState(RecyclerView recyclerView, View child) {
        recyclerView.mChildHelper.mCallback.onEnteredHiddenState(child);
    }

    /** Gives the child back the accessibility importance it had before it was hidden. */
    public static void onLeftHiddenState(RecyclerView recyclerView, View child) {
        recyclerView.mChildHelper.mCallback.onLeftHiddenState(child);
    }
}
