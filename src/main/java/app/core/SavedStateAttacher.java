package app.core;

import androidx.savedstate.SavedStateRegistry;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;

public abstract class SavedStateAttacher {
    /**
     * Attaches the SavedStateHandle controller that the view model keeps under
     * "androidx.lifecycle.savedstate.vm.tag" to the registry and the lifecycle, unless there is
     * none or it is attached already. Recreation is scheduled now when the lifecycle is
     * INITIALIZED or at least STARTED, else by an observer once it is started. The view model's
     * tags are internal to AndroidX, so the library's own attachHandleIfNeeded does this.
     */
    public static final void attachRegistry(ViewModel viewModel, SavedStateRegistry registry, Lifecycle lifecycle) {
        NullChecks.checkParameter(registry, "registry");
        NullChecks.checkParameter(lifecycle, "lifecycle");
        LegacySavedStateHandleController.attachHandleIfNeeded(viewModel, registry, lifecycle);
    }
}
