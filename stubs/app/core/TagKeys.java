// Stand-in for the lambdas of androidx.lifecycle.ViewTreeLifecycleOwner, ViewTreeViewModelStoreOwner and androidx.savedstate.ViewTreeSavedStateRegistryOwner (walk to the parent view, read the owner tag).
package app.core;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import enstone.camg.app.R;

import kotlin.jvm.functions.Function1;

/** Per owner kind: the step to the parent view and the read of the owner tag set on a view. */
public final class TagKeys {
    public static final Function1<View, View> lifecycleParent = TagKeys::parentView;
    public static final Function1<View, LifecycleOwner> lifecycleOwner = view -> {
        Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
        return tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
    };

    public static final Function1<View, View> viewModelParent = TagKeys::parentView;
    public static final Function1<View, ViewModelStoreOwner> viewModelStoreOwner = view -> {
        Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
        return tag instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) tag : null;
    };

    public static final Function1<View, View> savedStateParent = TagKeys::parentView;
    public static final Function1<View, SavedStateRegistryOwner> savedStateOwner = view -> {
        Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
        return tag instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) tag : null;
    };

    private TagKeys() {
    }

    /** The parent when it is a view, else null (which ends the walk). */
    private static View parentView(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
