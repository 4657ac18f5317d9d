package app.core;

import java.util.HashMap;

public final class RegisteredLauncher
extends h1 {
    public final int mode;
    public final androidx.activity.result.a registry;
    public final String key;
    public final g1 contract;

    public RegisteredLauncher(androidx.activity.result.a registry, String key, g1 contract, int mode) {
        this.mode = mode;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void a(Object object) {
        int mode = this.mode;
        if (mode == 0) {
            androidx.activity.result.a registry = this.registry;
            HashMap hashMap = registry.b;
            String key = this.key;
            Integer requestCode = (Integer)hashMap.get((Object)key);
            g1 contract = this.contract;
            if (requestCode == null) {
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + object + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            registry.d.add((Object)key);
            try {
                registry.b(requestCode, contract, object);
                return;
            }
            catch (Exception exception) {
                registry.d.remove((Object)key);
                throw exception;
            }
        }
        {
            androidx.activity.result.a registry = this.registry;
            HashMap hashMap = registry.b;
            String key = this.key;
            Integer requestCode = (Integer)hashMap.get((Object)key);
            g1 contract = this.contract;
            if (requestCode == null) {
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + object + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            registry.d.add((Object)key);
            try {
                registry.b(requestCode, contract, object);
                return;
            }
            catch (Exception exception) {
                registry.d.remove((Object)key);
                throw exception;
            }
        }
    }

    /** Starts the registered activity with the input (same as a). */
    public final void launch(Object input) {
        a(input);
    }

    public void unregister() {
        this.registry.f(this.key);
    }
}
