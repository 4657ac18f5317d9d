// Stand-in for a renamed class of Compose UI: a pointer input node on a hit path, attached to its tracking node.
package app.core;

public class Dependency {
    public Object attached;

    public void attach(Object node) {
        this.attached = node;
    }
}
