package app.core;

/**
 * Ad controller that passes all its listener sets and the overlay callback to its base and keeps
 * the feedback set. notifyShown notifies that set with a new EpicenterCallback of code 26.
 */
public final class RewardedAdController extends AbstractAdController {
    public final FeedbackListenerSet adListener;

    public RewardedAdController(ClickListenerSet clickListeners, ImpressionListenerSet impressionListeners, AdEventListenerSet eventListeners, AdLifecycleListenerSet lifecycleListeners, LeaveAppListenerSet leaveAppListeners, ResumeListenerSet resumeListeners, LoadListenerSet loadListeners, AppEventListenerSet appEventListeners, FeedbackListenerSet feedbackListeners, OverlayCallback overlayCallback) {
        super(clickListeners, impressionListeners, eventListeners, lifecycleListeners, leaveAppListeners, resumeListeners, loadListeners, appEventListeners, feedbackListeners, overlayCallback);
        // The same set also goes to the base as feedbackListeners; this field keeps a direct
        // reference for notifyShown.
        this.adListener = feedbackListeners;
    }

    @Override
    public final void notifyShown() {
        EpicenterCallback callback = new EpicenterCallback(26);
        this.adListener.notifyListeners(callback);
    }
}
