// Stand-in for a renamed class of constraintlayout-core: ConstraintWidgetContainer (a widget that holds child widgets).
package app.core;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
    public final ArrayList<ConstraintWidget> children = new ArrayList<>();

    public void add(ConstraintWidget child) {
        children.add(child);
        child.setParent(this);
    }
}
