// Stand-in for a renamed class of Material components: EndIconDelegate (the behaviour of one end icon mode).
package app.core;

public abstract class IconDelegate {
    public final IconLayout layout;

    public IconDelegate(IconLayout layout) {
        this.layout = layout;
    }

    /** Undoes what this delegate set on the end icon. */
    public void clearEndIcon() {
    }
}
