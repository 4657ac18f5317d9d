// Stand-in for a renamed class of Compose foundation: the drag callback lambda of a draggable element.
package app.core;

/**
 * A one-argument function called with drag events. This base form ignores the event.
 */
public class DragCallback extends AbstractFunction implements ComposeSource {

    public DragCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object event) {
        return SurfaceResult.INSTANCE;
    }
}
