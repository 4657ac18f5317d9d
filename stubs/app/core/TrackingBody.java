// Stand-in for the suspend block (kotlin lambda) a TrackingSession launches to track pointer input.
package app.core;

/** The body of a tracking session's job; it runs the session's tracking. */
public final class TrackingBody implements Combiner {
    public final TrackingSession session;
    public final Object completion;

    public TrackingBody(TrackingSession session, Object completion) {
        this.session = session;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return SurfaceResult.INSTANCE;
    }
}
