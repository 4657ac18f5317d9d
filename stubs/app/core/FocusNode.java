// Stand-in for a renamed class of Compose UI: focus.ModifiedFocusNode.
package app.core;

/** The wrapper made for a TrackedItem modifier. */
public class FocusNode extends Node {
    public FocusNode(Delegate wrapped, TrackedItem modifier) {
        super(wrapped, modifier);
    }
}
