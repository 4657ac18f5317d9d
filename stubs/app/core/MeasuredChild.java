// Stand-in for a renamed class of Compose UI: layout.Placeable (a measured child).
package app.core;

/** A measured child with its size. */
public class MeasuredChild {
    public int width;
    public int height;

    public MeasuredChild(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
