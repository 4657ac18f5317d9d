// Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner.set (a Kotlin file facade Kotlin code can't name).
package app.core;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class ViewTreeLifecycleOwnerSetter {
    private ViewTreeLifecycleOwnerSetter() {
    }

    /** Sets owner as the lifecycle owner of view's tree. */
    public static void set(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}
