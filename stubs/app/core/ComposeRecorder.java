// Stand-in for a renamed class of Compose runtime: the Composer (records groups and remembered values).
package app.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Records remembered values in slot order. A composition pass starts with startComposition; each
 * rememberedValue reads the next slot (EMPTY when none was stored yet, which also sets inserting),
 * and updateRememberedValue stores into the slot just read. Groups only keep their nesting depth.
 */
public class ComposeRecorder {

    /** The composition this recorder belongs to; scopeOwnerRef holds its scope owner, if any. */
    public static final class ParentReference {
        public final AtomicReference<Object> scopeOwnerRef = new AtomicReference<>();
    }

    public final ParentReference parentReference = new ParentReference();
    public final ArrayList<Object> slots = new ArrayList<>();
    public boolean inserting;
    public int cursor;
    public int depth;

    /** Starts a new pass over the recorded slots. */
    public void startComposition() {
        this.cursor = 0;
        this.depth = 0;
        this.inserting = false;
    }

    public void startGroup(int key) {
        this.depth++;
    }

    public void startSourceGroup(int key, String sourceInfo) {
        this.depth++;
    }

    public void endGroup(boolean unused) {
        if (this.depth > 0) {
            this.depth--;
        }
    }

    public Object rememberedValue() {
        if (this.cursor < this.slots.size()) {
            this.inserting = false;
            return this.slots.get(this.cursor++);
        }
        this.inserting = true;
        this.slots.add(RecorderSlots.EMPTY);
        this.cursor++;
        return RecorderSlots.EMPTY;
    }

    public void updateRememberedValue(Object value) {
        int index = this.cursor - 1;
        if (index < 0) {
            this.slots.add(0, value);
            this.cursor = 1;
            return;
        }
        this.slots.set(index, value);
    }
}
