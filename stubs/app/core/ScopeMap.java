// Stand-in for a renamed class of Compose runtime: the scope map of a snapshot state observer entry.
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Maps each state value read to the scopes that read it; removeScope forgets a scope everywhere.
 */
public final class ScopeMap {
    public final HashMap<Object, LinkedHashSet<Object>> scopesByValue = new HashMap<>();

    public void add(Object value, Object scope) {
        LinkedHashSet<Object> scopes = this.scopesByValue.get(value);
        if (scopes == null) {
            scopes = new LinkedHashSet<>();
            this.scopesByValue.put(value, scopes);
        }
        scopes.add(scope);
    }

    public void removeScope(Object scope) {
        Iterator<Map.Entry<Object, LinkedHashSet<Object>>> iterator = this.scopesByValue.entrySet().iterator();
        while (iterator.hasNext()) {
            LinkedHashSet<Object> scopes = iterator.next().getValue();
            scopes.remove(scope);
            if (scopes.isEmpty()) {
                iterator.remove();
            }
        }
    }
}
