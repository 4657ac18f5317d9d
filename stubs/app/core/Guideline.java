// Stand-in for a renamed class of constraintlayout-core: Guideline (an invisible line other widgets attach to).
package app.core;

public class Guideline extends ConstraintWidget {
    public int orientation;
}
