package app.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class RegisteredLauncher
extends ActivityResultLauncher<Object> {
    public final int mode;
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract<Object, Object> contract;
    /**
     * The registry's launcher for key: the request code of the key, the set of launched keys and
     * unregistering are the registry's own (internal to AndroidX), so launching goes through it.
     */
    public final ActivityResultLauncher<Object> launcher;

    public RegisteredLauncher(ActivityResultRegistry registry, String key, ActivityResultContract<Object, Object> contract, ActivityResultCallback<Object> callback, int mode) {
        this.mode = mode;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.launcher = registry.register(key, contract, callback);
    }

    @Override
    public final void launch(Object object) {
        int mode = this.mode;
        if (mode == 0) {
            // The registry looks up the key's request code, marks the key launched and starts
            // the contract with the input; a key that is no longer registered throws
            // IllegalStateException ("Attempting to launch an unregistered
            // ActivityResultLauncher with contract ..."), and a failed start unmarks the key.
            this.launcher.launch(object);
            return;
        }
        // Same as mode 0 (the launcher of a registration tied to a lifecycle).
        this.launcher.launch(object);
    }

    @Override
    public final void launch(Object object, ActivityOptionsCompat options) {
        this.launcher.launch(object, options);
    }

    public void unregister() {
        this.launcher.unregister();
    }

    @Override
    public final ActivityResultContract<Object, ?> getContract() {
        return this.contract;
    }
}
