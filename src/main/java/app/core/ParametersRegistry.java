/*
 * Process-wide registry in INSTANCE that maps names to dY0 values. Registering a name again does
 * nothing if the value is equal, and otherwise throws GeneralSecurityException. registerAll holds
 * the lock across its whole loop, so a clash leaves that map's earlier entries registered.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParametersRegistry {
    public static final ParametersRegistry INSTANCE = new ParametersRegistry();
    public final HashMap parameters = new HashMap();

    public final synchronized void register(String name, dY0 value) throws GeneralSecurityException {
        if (this.parameters.containsKey((Object)name)) {
            if (((dY0)this.parameters.get((Object)name)).equals(value)) {
                return;
            }
            HashMap hashMap = this.parameters;
            throw new GeneralSecurityException("Parameters object with name " + name + " already exists (" + hashMap.get(name) + "), cannot insert " + value);
        }
        this.parameters.put((Object)name, (Object)value);
    }

    public final synchronized void registerAll(Map map) throws GeneralSecurityException {
        for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            this.register((String)entry.getKey(), (dY0)entry.getValue());
        }
    }
}
