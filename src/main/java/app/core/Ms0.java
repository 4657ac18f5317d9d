/*
 * Attaches a SavedStateRegistryOwner to a view by storing it as the view's tag under
 * view_tree_saved_state_registry_owner.
 */
package app.core;

import androidx.savedstate.SavedStateRegistryOwner;

import android.view.View;

import enstone.camg.app.R;

public abstract class Ms0 {
    public static final Object a = new Object();

    public static final void a(View view, SavedStateRegistryOwner owner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
