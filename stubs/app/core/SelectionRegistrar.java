// Stand-in for a renamed class of Compose foundation: text.selection.SelectionRegistrarImpl.
package app.core;

import java.util.ArrayList;

/** The selectables taking part in selection, sorted by layout position once (sorted flag). */
public class SelectionRegistrar {
    public final ArrayList selectables = new ArrayList();
    public boolean sorted;

    public void subscribe(Selectable selectable) {
        selectables.add(selectable);
        sorted = false;
    }

    public void unsubscribe(Selectable selectable) {
        selectables.remove(selectable);
    }
}
