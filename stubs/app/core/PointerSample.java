// Stand-in for a renamed class of the bundled Jetpack Compose UI (PointerInputData): one pointer's data.
package app.core;

/** The pointer's position, its time, and whether it is down (selected). */
public final class PointerSample {
    public final Object position;
    public final Object uptime;
    public final boolean selected;

    public PointerSample(Object position, Object uptime, boolean selected) {
        this.position = position;
        this.uptime = uptime;
        this.selected = selected;
    }
}
