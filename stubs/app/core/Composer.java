// Stand-in for a renamed class of Compose runtime: Composer (a simple slot-list composer: nothing is skipped, remembered values are kept in order).
package app.core;

import java.util.ArrayList;

/**
 * Records remembered values and change checks in a list of slots visited in order; groups only
 * track nesting. getSkipping() is false, so composable bodies always run. The one-letter methods
 * are the obfuscated names some callers use: N/O start groups, j reads a composition local,
 * t/T read and write the remembered value, m ends a group.
 */
public class Composer {
    public final ArrayList<Object> slots = new ArrayList<>();
    public int cursor;
    public int depth;
    public boolean inserting = true;
    private final ArrayList<RecomposeScope> scopes = new ArrayList<>();

    public void startGroup(int key) {
        depth++;
    }

    public void startSourceGroup(int key, String sourceInfo) {
        depth++;
    }

    public void startReplaceableGroup(int key, String sourceInfo) {
        depth++;
    }

    public void endGroup(boolean unused) {
        depth--;
    }

    public void endGroup() {
        depth--;
    }

    public Composer startRestartGroup(int key) {
        depth++;
        scopes.add(new RecomposeScope());
        return this;
    }

    public Composer startRestartGroup(int key, String sourceInfo) {
        return startRestartGroup(key);
    }

    public RecomposeScope endRestartGroup() {
        depth--;
        RecomposeScope scope = scopes.isEmpty() ? null : scopes.remove(scopes.size() - 1);
        if (scope != null) {
            scope.used = true;
        }
        return scope;
    }

    public RecomposeScope currentRecomposeScope() {
        return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
    }

    public void start(int key, Object objectKey, boolean isNode, Object data) {
        depth++;
    }

    public void end(boolean isNode) {
        depth--;
    }

    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
    }

    public void skipCurrentGroup() {
    }

    /** The value remembered in the next slot, or ComposerEmpty.Empty. */
    public Object rememberedValue() {
        if (cursor < slots.size()) {
            inserting = false;
            return slots.get(cursor);
        }
        inserting = true;
        return ComposerEmpty.Empty;
    }

    /** Stores the value in the current slot and moves on. */
    public void updateRememberedValue(Object value) {
        if (cursor < slots.size()) {
            slots.set(cursor, value);
        } else {
            slots.add(value);
        }
        cursor++;
    }

    /** True when the value differs from the one seen at this point last time (and records it). */
    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous != ComposerEmpty.Empty && (previous == null ? value == null : previous.equals(value))) {
            cursor++;
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    /** Reads a composition local; this composer provides none, so the key's default (null) is returned. */
    public Object consume(Object key) {
        return null;
    }

    public void N(int key) {
        startGroup(key);
    }

    public void O(int key, String sourceInfo) {
        startReplaceableGroup(key, sourceInfo);
    }

    public Object j(Object key) {
        return consume(key);
    }

    public Object t() {
        return rememberedValue();
    }

    public void T(Object value) {
        updateRememberedValue(value);
    }

    public void m(boolean unused) {
        endGroup(unused);
    }
}
