// Stand-in for a renamed class of the permanent recorder's state holder placeholder (holds its owner only).
package app.core;

public final class StateHolderPlaceholder {
    public final Object owner;

    public StateHolderPlaceholder(Object owner) {
        this.owner = owner;
    }
}
