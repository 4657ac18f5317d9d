// Stand-in for a renamed class of Compose UI: node.DelegatingLayoutNodeWrapper (a wrapper created for one modifier).
package app.core;

/** A wrapper around the next wrapper, made for one modifier of a layout node. */
public abstract class NodeBase extends Delegate {
    public ComposableFunction modifier;
    /** True when the wrapper was made together with the one outside it for the same modifier. */
    public boolean chained;
    public boolean active = true;
    public NodeOwner host;
    public NodeOwner layoutNode;
    public Delegate owner;
    public Object info;

    public NodeBase() {
        this(null, null);
    }

    public NodeBase(Delegate wrapped, ComposableFunction modifier) {
        this.wrapped = wrapped;
        this.modifier = modifier;
        this.owner = this;
        if (wrapped != null) {
            wrapped.wrappedBy = this;
            if (wrapped instanceof NodeBase) {
                this.host = ((NodeBase) wrapped).host;
                this.layoutNode = ((NodeBase) wrapped).layoutNode;
            }
        }
    }

    public ComposableFunction getModifier() {
        return modifier;
    }

    public void setModifier(ComposableFunction modifier) {
        this.modifier = modifier;
    }

    /** Called when what the modifier describes changed. */
    public void onChanged() {
    }

    /** Called when the wrapper leaves the tree. */
    public void deactivate() {
        active = false;
    }
}
