// Stand-in for androidx.lifecycle.ViewTreeViewModelStoreOwner.set (a Kotlin file facade Kotlin code can't name).
package app.core;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class ViewTreeViewModelStoreOwnerSetter {
    private ViewTreeViewModelStoreOwnerSetter() {
    }

    /** Sets owner as the view-model store owner of view's tree. */
    public static void set(View view, ViewModelStoreOwner owner) {
        ViewTreeViewModelStoreOwner.set(view, owner);
    }
}
