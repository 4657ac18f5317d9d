// Stand-in for a renamed class of the ads SDK (play-services-ads): the base of a full-screen ad's controller (the
// listener sets its events go to and the overlay callback).
package app.core;

/** The listener sets of one full-screen ad. */
public abstract class AbstractAdController {
    public final ClickListenerSet clickListeners;
    public final ImpressionListenerSet impressionListeners;
    public final AdEventListenerSet eventListeners;
    public final AdLifecycleListenerSet lifecycleListeners;
    public final LeaveAppListenerSet leaveAppListeners;
    public final ResumeListenerSet resumeListeners;
    public final LoadListenerSet loadListeners;
    public final AppEventListenerSet appEventListeners;
    public final FeedbackListenerSet feedbackListeners;
    public final OverlayCallback overlayCallback;

    public AbstractAdController(ClickListenerSet clickListeners, ImpressionListenerSet impressionListeners,
            AdEventListenerSet eventListeners, AdLifecycleListenerSet lifecycleListeners,
            LeaveAppListenerSet leaveAppListeners, ResumeListenerSet resumeListeners, LoadListenerSet loadListeners,
            AppEventListenerSet appEventListeners, FeedbackListenerSet feedbackListeners, OverlayCallback overlayCallback) {
        this.clickListeners = clickListeners;
        this.impressionListeners = impressionListeners;
        this.eventListeners = eventListeners;
        this.lifecycleListeners = lifecycleListeners;
        this.leaveAppListeners = leaveAppListeners;
        this.resumeListeners = resumeListeners;
        this.loadListeners = loadListeners;
        this.appEventListeners = appEventListeners;
        this.feedbackListeners = feedbackListeners;
        this.overlayCallback = overlayCallback;
    }

    /** Tells the listeners that the ad was shown. */
    public abstract void notifyShown();
}
