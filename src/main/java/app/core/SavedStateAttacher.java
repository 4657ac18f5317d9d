package app.core;

import androidx.savedstate.SavedStateRegistry;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LegacySavedStateHandleController$tryToAddRecreator$1;
import androidx.lifecycle.SavedStateHandleController;

import java.util.HashMap;

public abstract class SavedStateAttacher {
    public static final void attachRegistry(ViewModel viewModel, SavedStateRegistry registry, androidx.lifecycle.a lifecycle) {
        Object obj;
        NullChecks.checkParameter(registry, "registry");
        NullChecks.checkParameter(lifecycle, "lifecycle");
        HashMap map = viewModel.tags;
        if (map == null) {
            obj = null;
        } else {
            // The tags map is locked on itself while reading.
            synchronized (map) {
                obj = viewModel.tags.get("androidx.lifecycle.savedstate.vm.tag");
            }
        }
        SavedStateHandleController controller = (SavedStateHandleController) obj;
        // Returns when no controller is stored or controller.X is true.
        if (controller == null || controller.X) {
            return;
        }
        controller.a(lifecycle, registry);
        androidx.lifecycle.Lifecycle.State state = lifecycle.c;
        // When INITIALIZED or at least STARTED, recreation is scheduled now. Otherwise an observer
        // added to the lifecycle defers it.
        if (state == androidx.lifecycle.Lifecycle.State.INITIALIZED || state.compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
            registry.scheduleRecreation();
        } else {
            lifecycle.a(new LegacySavedStateHandleController$tryToAddRecreator$1(lifecycle, registry));
        }
    }
}
