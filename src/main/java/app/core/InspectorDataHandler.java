/*
 * Handles incoming map messages for an InspectorManager, with type choosing which key is read.
 * Type 0 copies a non-empty persistentData string into the manager and writes it through to the
 * app settings store. Every other type stores the extras string along with a parsed expiry and
 * then calls onExtrasUpdated. Both paths write while holding the manager's monitor.
 */
package app.core;

import android.text.TextUtils;

import java.util.Map;

public final class InspectorDataHandler implements MapMessageHandler {
    public final int type;
    public final InspectorManager inspectorManager;

    /**
     * Both branches are identical, so every type requires a non-null manager.
     */
    public InspectorDataHandler(InspectorManager inspectorManager, int i) {
        this.type = i;
        switch (i) {
            case 1:
                Preconditions.checkNotNull(inspectorManager, "The Inspector Manager must not be null");
                this.inspectorManager = inspectorManager;
                return;
            default:
                Preconditions.checkNotNull(inspectorManager, "The Inspector Manager must not be null");
                this.inspectorManager = inspectorManager;
                return;
        }
    }

    @Override // app.core.MapMessageHandler
    public final void handle(Map map, Object obj) {
        long expires;
        switch (this.type) {
            case 0:
                // A null map, a missing key or an empty value leaves the manager untouched.
                if (map != null && map.containsKey("persistentData") && !TextUtils.isEmpty((CharSequence) map.get("persistentData"))) {
                    InspectorManager inspectorManager = this.inspectorManager;
                    String persistentData = (String) map.get("persistentData");
                    // The field update and the store write happen under one lock, so they are not
                    // interleaved with other code that locks the manager.
                    synchronized (inspectorManager) {
                        inspectorManager.persistentData = persistentData;
                        ServiceContainer serviceContainer = ServiceContainer.DEFAULT;
                        serviceContainer.appSettings.getStore().setInspectorData(inspectorManager.persistentData);
                    }
                    return;
                }
                return;
            default:
                if (map != null && map.containsKey("extras")) {
                    // A missing or unparsable expires value falls back to Long.MAX_VALUE: "120"
                    // gives 120, while "soon" gives Long.MAX_VALUE. Unlike type 0, an extras value
                    // that is null or empty is still stored.
                    if (map.containsKey("expires")) {
                        try {
                            expires = Long.parseLong((String) map.get("expires"));
                        } catch (NumberFormatException e) {
                            expires = Long.MAX_VALUE;
                        }
                    } else {
                        expires = Long.MAX_VALUE;
                    }
                    InspectorManager inspectorManager2 = this.inspectorManager;
                    String extras = (String) map.get("extras");
                    synchronized (inspectorManager2) {
                        inspectorManager2.extras = extras;
                        inspectorManager2.extrasExpiry = expires;
                        inspectorManager2.onExtrasUpdated();
                    }
                    return;
                }
                return;
        }
    }
}
