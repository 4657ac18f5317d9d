// Stand-in for a renamed class of the bundled Guava (UnmodifiableListIterator over an immutable list).
package app.core;

import java.util.List;

/** Walks a list in both directions; every change is refused (the logic is in ListItr). */
public class SeqIterator extends ListItr {
    public SeqIterator(List list, int position) {
        super(list, position);
    }
}
